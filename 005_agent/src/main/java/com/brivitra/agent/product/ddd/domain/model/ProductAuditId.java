package com.brivitra.agent.product.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

public class ProductAuditId extends LongIdentity {

    /**
     * Constructor
     *
     * @param id the entity identity
     */
    public ProductAuditId(long id) {
        // Takes a primitive long; a null Long fails on unboxing at the call.
        super(id);
    }

}
