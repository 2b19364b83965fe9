package com.brivitra.agent.product.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

public class MerchantUseProductId extends LongIdentity {

    /**
     * Constructor
     *
     * @param id the entity identity
     */
    public MerchantUseProductId(long id) {
        // Takes a primitive long, so unboxing a null Long at the call throws.
        super(id);
    }

}
