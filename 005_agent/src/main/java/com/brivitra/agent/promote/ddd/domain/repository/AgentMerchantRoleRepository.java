/*
 * Stores merchant roles as InMerchantRole rows through InMerchantRoleMapper. save and update share
 * wrap, which copies name, code and timestamps but never the id. After an insert, save copies the
 * row's id back onto the entity. update sets the key explicitly, and fromId rebuilds the entity
 * and attaches its id.
 */
package com.brivitra.agent.promote.ddd.domain.repository;

import com.brivitra.agent.promote.ddd.domain.model.MerchantRole;
import com.brivitra.agent.promote.ddd.domain.model.MerchantRoleId;
import com.brivitra.dddbase.Repository;
import com.brivitra.partner.platform.dao.InMerchantRoleMapper;
import com.brivitra.partner.platform.model.InMerchantRole;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Maps MerchantRole entities to InMerchantRole rows through InMerchantRoleMapper.
 */
@Component
public class AgentMerchantRoleRepository implements Repository<MerchantRole, MerchantRoleId> {

    @Autowired
    private InMerchantRoleMapper inMerchantRoleMapper;

    @Override
    public MerchantRole fromId(MerchantRoleId id) {
        // A missing row gives null rather than an exception, so callers must check the result.
        InMerchantRole in = inMerchantRoleMapper.selectByPrimaryKey(id.getId());
        if (in == null) {
            return null;
        }
        MerchantRole merchantRole = new MerchantRole(in.getName(), in.getCode(), in.getCreateTime(), in.getUpdateTime());
        merchantRole.setId(new MerchantRoleId(in.getId()));
        return merchantRole;
    }

    @Override
    public void save(MerchantRole entity) {
        InMerchantRole in = wrap(entity);
        inMerchantRoleMapper.insertSelective(in);
        // The id is read from the row object after insertSelective, so the entity carries its key
        // only once the insert has returned.
        entity.setId(new MerchantRoleId(in.getId()));
    }

    @Override
    public void update(MerchantRole entity) {
        InMerchantRole in = wrap(entity);
        // wrap leaves the id empty, so the key for the update is taken from the entity here, and
        // getId() must not be null.
        in.setId(entity.getId().getId());
        inMerchantRoleMapper.updateByPrimaryKeySelective(in);
    }

    public void deleteById(MerchantRoleId id) {
        inMerchantRoleMapper.deleteByPrimaryKey(id.getId());
    }

    /**
     * Shared by save and update; the id is left for the caller to set or read.
     */
    private InMerchantRole wrap(MerchantRole entity) {
        InMerchantRole in = new InMerchantRole();
        in.setName(entity.getName());
        in.setCode(entity.getCode());
        in.setCreateTime(entity.getCreateTime());
        in.setUpdateTime(entity.getUpdateTime());
        return in;
    }
}
