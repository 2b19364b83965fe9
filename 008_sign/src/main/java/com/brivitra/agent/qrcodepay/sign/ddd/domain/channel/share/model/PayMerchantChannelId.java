/*
 * Typed identifier for a PayMerchantChannel entity, holding a long id.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.model;

import com.brivitra.dddbase.LongIdentity;

public class PayMerchantChannelId extends LongIdentity {
    public PayMerchantChannelId(long id) {
        super(id);
    }
}
