/*
 * Typed long identity for a merchant application, built on LongIdentity.
 */
package com.brivitra.agent.openapp.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

public class MerchantApplicationId extends LongIdentity {

    public MerchantApplicationId(long id) {
        super(id);
    }

}
