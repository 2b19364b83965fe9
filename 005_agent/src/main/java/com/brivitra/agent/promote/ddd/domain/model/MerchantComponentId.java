/*
 * Typed long identifier for MerchantComponent entities, built on LongIdentity.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

public class MerchantComponentId extends LongIdentity {

    public MerchantComponentId(long id) { super(id); }
}
