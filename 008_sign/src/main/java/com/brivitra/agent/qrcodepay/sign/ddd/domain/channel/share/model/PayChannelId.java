/*
 * Typed identifier for a payment channel, holding a long id.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.model;

import com.brivitra.dddbase.LongIdentity;

public class PayChannelId extends LongIdentity {
    public PayChannelId(long id) {
        super(id);
    }
}
