package com.brivitra.agent.product.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

public class WxAppletPublishId extends LongIdentity {

    /**
     * Constructor
     *
     * @param id the entity identity
     */
    public WxAppletPublishId(long id) {
        // Takes a primitive long, so a null Long fails on unboxing at the call.
        super(id);
    }

}
