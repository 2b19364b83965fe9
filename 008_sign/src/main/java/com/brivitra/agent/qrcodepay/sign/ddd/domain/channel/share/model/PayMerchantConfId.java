/*
 * Typed identifier for a PayMerchantConf entity, holding a long id.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.model;

import com.brivitra.dddbase.LongIdentity;

public class PayMerchantConfId extends LongIdentity {
    public PayMerchantConfId(long id) {
        super(id);
    }
}
