/*
 * Identity of an Alipay payment merchant record, wrapping a long value through LongIdentity.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.model;

import com.brivitra.dddbase.LongIdentity;

/**
 * 支付宝支付商户ID
 *
 */
public class AliPayMerchantId extends LongIdentity {
    public AliPayMerchantId(long id) {
        super(id);
    }
}
