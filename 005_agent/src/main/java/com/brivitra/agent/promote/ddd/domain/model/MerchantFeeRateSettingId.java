/*
 * Typed long identifier for MerchantFeeRateSetting entities, built on LongIdentity.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

public class MerchantFeeRateSettingId extends LongIdentity {

    public MerchantFeeRateSettingId(long id) { super(id); }
}
