/*
 * Identity of a Bestpay merchant configuration, wrapping a long value through LongIdentity.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model;

import com.brivitra.dddbase.LongIdentity;

public class BestPayMchConfigId extends LongIdentity{
    public BestPayMchConfigId(long id) {
        super(id);
    }
}
