/*
 * Identity of an Alipay service provider, wrapping a long value through LongIdentity.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.model;

import com.brivitra.dddbase.LongIdentity;

/**
 * 支付宝ISV_ID
 *
 */
public class AliISVId extends LongIdentity {
    public AliISVId(long id) {
        super(id);
    }
}
