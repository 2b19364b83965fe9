/*
 * Reads a Store by id from InStore rows; it has no save or update. A missing row gives null, and
 * null merchant or enable columns become null fields rather than defaults.
 */
package com.brivitra.agent.promote.ddd.domain.repository;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.promote.ddd.domain.model.Store;
import com.brivitra.agent.promote.ddd.domain.model.StoreId;
import com.brivitra.partner.platform.dao.InStoreMapper;
import com.brivitra.partner.platform.model.InStore;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Reads Store entities from InStore rows through InStoreMapper.
 */
@Component
public class StoreRepository {

    @Autowired
    private InStoreMapper inStoreMapper;

    public Store fromId(StoreId id) {
        InStore in = inStoreMapper.selectByPrimaryKey(id.getId());
        if (in == null) {
            return null;
        }
        // Status is only looked up when the enable column is non-null, so a row without it gives a
        // store with a null status.
        return new Store(new StoreId(in.getId()), in.getMerchantId() == null ? null : new MerchantId(in.getMerchantId()),
                in.getStoreName(), in.getEnable() == null ? null : Store.Status.getStatus(in.getEnable()));
    }
}
