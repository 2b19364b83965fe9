package com.brivitra.agent.product.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

public class ProductId extends LongIdentity {

    /**
     * Constructor
     *
     * @param id the entity identity
     */
    public ProductId(long id) {
        // A primitive long parameter means a null Long throws when unboxed at the call.
        super(id);
    }

}
