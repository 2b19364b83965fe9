/*
 * Typed long identity for the coupon that MbrConfig links to its gift score.
 */
package com.brivitra.agent.business.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

public class MbrCouponId extends LongIdentity {

    public MbrCouponId(long id) {
        super(id);
    }
}
