/*
 * Typed long identifier for merchant roles, built on LongIdentity.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

public class MerchantRoleId extends LongIdentity {

    public MerchantRoleId(long id) {
        super(id);
    }
}
