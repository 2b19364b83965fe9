/*
 * Maps StoreUser entities to InStoreUser rows in both directions. fromId builds the entity
 * directly from the row, turning each nullable code column into its enum through the getStatus,
 * getSex or getType lookup. The Java enums go back to raw codes through their value field in wrap.
 * save and update both start from wrap; save copies the generated key back to the entity and
 * update sends the entity's own id.
 */
package com.brivitra.agent.promote.ddd.domain.repository;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.promote.ddd.domain.model.StoreId;
import com.brivitra.agent.promote.ddd.domain.model.StoreUser;
import com.brivitra.agent.promote.ddd.domain.model.StoreUserId;
import com.brivitra.dddbase.Repository;
import com.brivitra.partner.platform.dao.InStoreUserMapper;
import com.brivitra.partner.platform.model.InStoreUser;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Maps StoreUser entities to InStoreUser rows through InStoreUserMapper.
 */
@Component
public class StoreUserRepository implements Repository<StoreUser, StoreUserId> {

    @Autowired
    private InStoreUserMapper inStoreUserMapper;

    @Override
    public StoreUser fromId(StoreUserId id) {
        // A null id throws a NullPointerException before the query; a missing row gives null.
        InStoreUser in = inStoreUserMapper.selectByPrimaryKey(id.getId());
        if (in == null) {
            return null;
        }
        // Each code column is checked for null before its lookup, so a row without sex, type or
        // enable gives a null field instead of calling the lookup with null.
        return new StoreUser(new StoreUserId(in.getId()),
                in.getStoreId() == null ? null : new StoreId(in.getStoreId()),
                in.getMerchantId() == null ? null : new MerchantId(in.getMerchantId()),
                in.getEnable() == null ? null : StoreUser.Status.getStatus(in.getEnable()),
                in.getRealname(), in.getMobilePhone(),
                in.getSex() == null ? null : StoreUser.Sex.getSex(in.getSex()),
                in.getType() == null ? null : StoreUser.UserType.getType(in.getType()),
                in.getPortrait(), in.getCreateTime(), in.getUpdateTime());
    }

    @Override
    public void save(StoreUser entity) {
        InStoreUser in = wrap(entity);
        inStoreUserMapper.insertSelective(in);
        // The entity only gets a usable id if the mapper writes the generated key into the row
        // object during the insert.
        entity.setId(new StoreUserId(in.getId()));
    }

    /**
     * Selective update: fields the entity leaves null keep their stored values.
     */
    @Override
    public void update(StoreUser entity) {
        InStoreUser in = wrap(entity);
        // wrap leaves the id unset, so it is copied here; an entity without an id throws before
        // the update is sent.
        in.setId(entity.getId().getId());
        inStoreUserMapper.updateByPrimaryKeySelective(in);
    }

    /**
     * Builds a row without an id; every nullable wrapper or enum becomes a null column, so a
     * selective write leaves those columns as they are.
     */
    private InStoreUser wrap(StoreUser entity) {
        InStoreUser in = new InStoreUser();
        in.setStoreId(entity.getStoreId() == null ? null : entity.getStoreId().getId());
        in.setMerchantId(entity.getMerchantId() == null ? null : entity.getMerchantId().getId());
        in.setEnable(entity.getStatus() == null ? null : entity.getStatus().value);
        in.setRealname(entity.getRealname());
        in.setMobilePhone(entity.getMobilePhone());
        in.setSex(entity.getSex() == null ? null : entity.getSex().value);
        in.setType(entity.getUserType() == null ? null : entity.getUserType().value);
        in.setPortrait(entity.getPortrait());
        in.setCreateTime(entity.getCreateTime());
        in.setUpdateTime(entity.getUpdateTime());
        return in;
    }
}
