/*
 * Converts merchant application records between the persistence row type and the
 * MerchantApplication domain object, and offers load, insert and update through the mapper. fromId
 * builds the domain object from a row. save and update both go through converToIn, which copies
 * every field except the id. update then adds the id and the current time and writes only the
 * non-null fields. save inserts selectively and copies the row's id back onto the domain object.
 */
package com.brivitra.agent.openapp.ddd.domain.repository;

import com.brivitra.agent.openapp.ddd.domain.model.MerchantApplication;
import com.brivitra.agent.openapp.ddd.domain.model.MerchantApplicationId;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.dddbase.Repository;
import com.brivitra.partner.platform.dao.InMerchantApplicationMapper;
import com.brivitra.partner.platform.model.InMerchantApplication;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MerchantApplicationRepository implements Repository<MerchantApplication, MerchantApplicationId> {


    @Autowired
    private InMerchantApplicationMapper inMerchantApplicationMapper;

    @Override
    public MerchantApplication fromId(MerchantApplicationId merchantApplicationId) {
        // Returns null instead of throwing when no row has the given key, so callers must check
        // the result.
        InMerchantApplication inMerchantApplication
                =inMerchantApplicationMapper.selectByPrimaryKey(merchantApplicationId.getId());
       if(inMerchantApplication!=null) {
           // The stored status goes through byteValue before the enum lookup, so a null status
           // column throws a NullPointerException here; the merchant id column is wrapped in a
           // MerchantId.
           MerchantApplication merchantApplication
                   = new MerchantApplication(inMerchantApplication.getAppid(),
                   inMerchantApplication.getAppsecret(),
                   inMerchantApplication.getApplicationName(),
                   inMerchantApplication.getApplicationPicture(),
                   new MerchantId(inMerchantApplication.getMerchantId()),
                   inMerchantApplication.getCreateTime(),
                   inMerchantApplication.getUpdateTime(),
                   MerchantApplication.Status.getStatus(inMerchantApplication.getStatus().byteValue()),
                   MerchantApplication.IsShow.getIsShow(inMerchantApplication.getIsShow()),
                   inMerchantApplication.getFirstUrl()
           );
           // The constructor takes no id, so the row's primary key is set on the domain object
           // afterwards.
           merchantApplication.setId(new MerchantApplicationId(inMerchantApplication.getId()));
           return merchantApplication;
       }
       return null;
    }

    @Override
    public void update(MerchantApplication merchantApplication) {
        InMerchantApplication inMerchantApplication=converToIn(merchantApplication);
        // converToIn leaves the id null, so it must be copied here or the update would have no
        // key. getId() is dereferenced, so only objects that already carry an id can be updated.
        inMerchantApplication.setId(merchantApplication.getId().getId());
        // Replaces whatever update time the domain object held, because the selective update
        // writes this field whenever it is non-null.
        inMerchantApplication.setUpdateTime(new Date());
        inMerchantApplicationMapper.updateByPrimaryKeySelective(inMerchantApplication);
    }

    @Override
    public void save(MerchantApplication merchantApplication) {
        InMerchantApplication inMerchantApplication=converToIn(merchantApplication);
        inMerchantApplicationMapper.insertSelective(inMerchantApplication);
        // Copies the id from the row object after the insert, so the caller's domain object
        // carries whatever id the insert left on the row.
        merchantApplication.setId(new MerchantApplicationId(inMerchantApplication.getId()));
    }

    /**
     * Merchant id, status and isShow are dereferenced, so each must be non-null. The id is not set
     * here, which lets save insert a row without one.
     */
    private InMerchantApplication converToIn(MerchantApplication merchantApplication) {
        InMerchantApplication inMerchantApplication = new InMerchantApplication();
        inMerchantApplication.setAppid(merchantApplication.getAppid());
        inMerchantApplication.setAppsecret(merchantApplication.getAppsecret());
        inMerchantApplication.setApplicationName(merchantApplication.getApplicationName());
        inMerchantApplication.setApplicationPicture(merchantApplication.getApplicationPicture());
        inMerchantApplication.setMerchantId(merchantApplication.getMerchantId().getId());
        inMerchantApplication.setCreateTime(merchantApplication.getCreateTime());
        inMerchantApplication.setUpdateTime(merchantApplication.getUpdateTime());
        inMerchantApplication.setStatus(merchantApplication.getStatus().value);
        inMerchantApplication.setIsShow(merchantApplication.getIsShow().value);
        inMerchantApplication.setFirstUrl(merchantApplication.getFirstUrl());
        return inMerchantApplication;
    }
}
