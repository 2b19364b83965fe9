/*
 * Typed long identity for a payment channel, built on LongIdentity.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

public class PayChannelId extends LongIdentity {
    public PayChannelId(long id) {
        super(id);
    }
}
