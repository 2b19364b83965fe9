package com.brivitra.agent.product.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

public class ProductAuditMsgId extends LongIdentity {

    /**
     * Constructor
     *
     * @param id the entity identity
     */
    public ProductAuditMsgId(long id) {
        // Takes a primitive long, so a null id cannot reach the identity.
        super(id);
    }

}
