/*
 * Converts between the MerchantUser domain entity and InMerchantUser rows in both directions,
 * through the autowired mapper. Writes go through wrap, which turns each id wrapper, status and
 * password object into its raw column value and keeps nulls as null. Reads go through
 * convertToDomain, and the three finder methods share first, which keeps only the row the mapper
 * returns first. save gives the entity its id after the insert, and update reads that id back, so
 * an entity has to be saved or loaded before it can be updated.
 */
package com.brivitra.agent.promote.ddd.domain.repository;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.promote.ddd.domain.model.MerchantUser;
import com.brivitra.agent.promote.ddd.domain.model.MerchantUserId;
import com.brivitra.agent.promote.ddd.domain.model.PrivilegesPassword;
import com.brivitra.agent.promote.ddd.domain.model.PrivilegesStatus;
import com.brivitra.agent.promote.ddd.domain.model.StoreUserId;
import com.brivitra.dddbase.Repository;
import com.brivitra.partner.platform.dao.InMerchantUserMapper;
import com.brivitra.partner.platform.model.InMerchantUser;
import com.brivitra.partner.platform.model.InMerchantUserExample;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Maps MerchantUser entities (商户端登录用户) to InMerchantUser rows through InMerchantUserMapper.
 */
@Component
public class MerchantUserRepository implements Repository<MerchantUser, MerchantUserId> {

    @Autowired
    private InMerchantUserMapper inMerchantUserMapper;

    @Override
    public MerchantUser fromId(MerchantUserId id) {
        // A null id throws a NullPointerException here before any query is run; a missing row
        // gives null rather than an exception.
        InMerchantUser inMerchantUser = inMerchantUserMapper.selectByPrimaryKey(id.getId());
        return inMerchantUser == null ? null : convertToDomain(inMerchantUser);
    }

    @Override
    public void save(MerchantUser entity) {
        InMerchantUser inMerchantUser = wrap(entity);
        inMerchantUserMapper.insertSelective(inMerchantUser);
        // The key is read back from the row object, so the entity only gets a usable id if the
        // mapper writes the generated key into that object during the insert.
        entity.setId(new MerchantUserId(inMerchantUser.getId()));
    }

    /**
     * Selective update: fields the entity leaves null keep their stored values.
     */
    @Override
    public void update(MerchantUser entity) {
        InMerchantUser inMerchantUser = wrap(entity);
        // wrap never sets an id, so it is set here to pick the row; an entity without an id throws
        // at getId() before anything is written.
        inMerchantUser.setId(entity.getId().getId());
        inMerchantUserMapper.updateByPrimaryKeySelective(inMerchantUser);
    }

    public MerchantUser fromByUsername(String username) {
        InMerchantUserExample example = new InMerchantUserExample();
        example.createCriteria().andUsernameEqualTo(username);
        // No ordering is set, so if several rows share the username, which one is returned depends
        // on the order the database gives.
        return first(inMerchantUserMapper.selectByExample(example));
    }

    public MerchantUser fromStoreUserId(StoreUserId storeUserId) {
        InMerchantUserExample example = new InMerchantUserExample();
        example.createCriteria().andStoreUserIdEqualTo(storeUserId.getId());
        return first(inMerchantUserMapper.selectByExample(example));
    }

    /**
     * 商户主账号: the merchant's user that belongs to no store user.
     */
    public MerchantUser fromMerchantId(MerchantId merchantId) {
        InMerchantUserExample example = new InMerchantUserExample();
        // The store-user-is-null condition leaves out store-level users, so a merchant whose only
        // users belong to stores gives null here.
        example.createCriteria().andMerchantIdEqualTo(merchantId.getId()).andStoreUserIdIsNull();
        return first(inMerchantUserMapper.selectByExample(example));
    }

    /**
     * An empty result gives null; for a list of several rows, every row after the first is
     * ignored.
     */
    private MerchantUser first(List<InMerchantUser> list) {
        return list.isEmpty() ? null : convertToDomain(list.get(0));
    }

    /**
     * Builds a row without an id; each nullable value object becomes a null column, which under
     * the selective insert and update leaves that column to its default or stored value.
     */
    private InMerchantUser wrap(MerchantUser entity) {
        InMerchantUser inMerchantUser = new InMerchantUser();
        inMerchantUser.setStoreUserId(entity.getStoreUserId() == null ? null : entity.getStoreUserId().getId());
        inMerchantUser.setMerchantId(entity.getMerchantId() == null ? null : entity.getMerchantId().getId());
        inMerchantUser.setEnable(entity.getStatus() == null ? null : entity.getStatus().value);
        inMerchantUser.setUsername(entity.getUsername());
        inMerchantUser.setPassword(entity.getPassword() == null ? null : entity.getPassword().getPassword());
        inMerchantUser.setCreateTime(entity.getCreateTime());
        inMerchantUser.setUpdateTime(entity.getUpdateTime());
        inMerchantUser.setEditUsernameCount(entity.getEditUsernameCount());
        inMerchantUser.setOpenid(entity.getOpenid());
        return inMerchantUser;
    }

    /**
     * Status is only looked up when the enable column is non-null, while the password column is
     * always passed to PrivilegesPassword.warp, null included, so what a null password becomes is
     * up to that method.
     */
    private MerchantUser convertToDomain(InMerchantUser in) {
        return new MerchantUser(new MerchantUserId(in.getId()),
                in.getStoreUserId() == null ? null : new StoreUserId(in.getStoreUserId()),
                in.getMerchantId() == null ? null : new MerchantId(in.getMerchantId()),
                in.getEnable() == null ? null : PrivilegesStatus.getStatus(in.getEnable()),
                in.getUsername(), PrivilegesPassword.warp(in.getPassword()), in.getCreateTime(), in.getUpdateTime(),
                in.getEditUsernameCount(), in.getOpenid());
    }
}
