/*
 * Stores and loads SignBestMerchantStore entities through the store mapper, converting each to and
 * from an InSignBestMerchantStore row. Reads build the entity through its constructor and then
 * attach the id, because the constructor takes none. Writes copy matching properties with Spring
 * BeanUtils and set the merchant id by hand. update relies on the entity already having an id, and
 * delete removes a row by id after checking that the id is present.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.repository;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model.SignBestMerchantStore;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model.SignBestMerchantStoreId;
import com.brivitra.dddbase.Repository;
import com.brivitra.partner.platform.dao.InSignBestMerchantStoreMapper;
import com.brivitra.partner.platform.model.InSignBestMerchantStore;

import org.apache.commons.lang3.Validate;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Deprecated
@Component
public class SignBestMerchantStoreRepository implements Repository<SignBestMerchantStore, SignBestMerchantStoreId> {

    /**
     * The only data access in this class. Every method is one mapper call plus a conversion.
     */
    @Autowired
    private InSignBestMerchantStoreMapper signBestMerchantStoreMapper;

    @Override
    public SignBestMerchantStore fromId(SignBestMerchantStoreId id) {
        //根据主键获取门店
        InSignBestMerchantStore bestpayMchStore = signBestMerchantStoreMapper.selectByPrimaryKey(id.getId());
        // A missing row gives null rather than an entity.
        if (bestpayMchStore != null) {
            SignBestMerchantStore store = convertFromInEntity(bestpayMchStore);
            // The id is attached after construction because convertFromInEntity passes no id to
            // the constructor.
            store.setId(new SignBestMerchantStoreId(bestpayMchStore.getId()));
            return store;
        }
        return null;
    }

    @Override
    public void update(SignBestMerchantStore entity) {
        //领域实体转成数据库实体
        InSignBestMerchantStore bestpayMchStore = convertToInEntity(entity);
        // The domain id is a wrapper type rather than the row's key type, so the property copy
        // leaves the row's id unfilled. It is set here, and the entity must therefore carry a
        // non-null id.
        bestpayMchStore.setId(entity.getId().getId());
        //更新数据
        signBestMerchantStoreMapper.updateByPrimaryKeySelective(bestpayMchStore);
    }

    @Override
    public void save(SignBestMerchantStore entity) {
        //领域实体转成数据库实体
        InSignBestMerchantStore bestpayMchStore = convertToInEntity(entity);
        //保存
        signBestMerchantStoreMapper.insertSelective(bestpayMchStore);
    }

    public void delete(SignBestMerchantStoreId storeId) {
        // Validate.notNull throws a NullPointerException carrying the message when storeId is
        // null, before the mapper is reached.
        Validate.notNull(storeId, "门店id不能为空");
        //删除
        signBestMerchantStoreMapper.deleteByPrimaryKey(storeId.getId());
    }

    private SignBestMerchantStore convertFromInEntity(InSignBestMerchantStore inBestpayMchStore) {
        // Arguments are positional and must follow the SignBestMerchantStore constructor order.
        // The merchant id column is turned into a long for the MerchantId wrapper.
        return new SignBestMerchantStore(
                new MerchantId(inBestpayMchStore.getMerchantId().longValue())
                , inBestpayMchStore.getStoreName()
                , inBestpayMchStore.getStoreSimpleName()
                , inBestpayMchStore.getProvinceStoreName()
                , inBestpayMchStore.getAttributionGrid()
                , inBestpayMchStore.getStoreArea()
                , inBestpayMchStore.getCareerType()
                , inBestpayMchStore.getOperatingOrganization()
                , inBestpayMchStore.getYesNoCampus()
                , inBestpayMchStore.getCampusName()
                , inBestpayMchStore.getStoreAddress()
                , inBestpayMchStore.getTownshipVillage()
                , inBestpayMchStore.getBusinessLicenseAddress()
                , inBestpayMchStore.getGpsAddress()
                , inBestpayMchStore.getBaiduGpsAddress()
                , inBestpayMchStore.getTenxunGpsAddress()
                , inBestpayMchStore.getDoorPhoto()
                , inBestpayMchStore.getInteriorPhoto()
                , inBestpayMchStore.getMachinePlacementPhoto()
                , inBestpayMchStore.getQrcodePhoto()
                , inBestpayMchStore.getCreateTime()
                , inBestpayMchStore.getUpdateTime()
        );
    }

    private InSignBestMerchantStore convertToInEntity(SignBestMerchantStore store) {
        InSignBestMerchantStore bestpayMchStore = new InSignBestMerchantStore();
        BeanUtils.copyProperties(store, bestpayMchStore);
        // The merchant id is set by hand because the entity holds a MerchantId wrapper rather than
        // a number. A missing merchant leaves the column null.
        bestpayMchStore.setMerchantId(store.getMerchantId() != null ? store.getMerchantId().getId() : null);
        return bestpayMchStore;
    }
}
