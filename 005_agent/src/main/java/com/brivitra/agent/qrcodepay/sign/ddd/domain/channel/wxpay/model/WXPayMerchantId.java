/*
 * Typed long identity for a WeChat pay signing record, referenced by WXAuditMsg.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model;

import com.brivitra.dddbase.LongIdentity;

public class WXPayMerchantId extends LongIdentity {
    public WXPayMerchantId(Long id) {
        super(id);
    }
    private String id;
}
