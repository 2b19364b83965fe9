package com.brivitra.agent.product.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

public class WxAppletId extends LongIdentity {

    /**
     * Constructor
     *
     * @param id the entity identity
     */
    public WxAppletId(long id) {
        // Takes a primitive long; unboxing a null Long at the call throws.
        super(id);
    }

}
