/*
 * Typed long identifier for MerchantUser entities, built on LongIdentity.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

public class MerchantUserId extends LongIdentity {

    public MerchantUserId(long id) {
        super(id);
    }
}
