/*
 * Wraps a Long as the identity of a channel merchant configuration through LongIdentity.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model;

import com.brivitra.dddbase.LongIdentity;

/**
 * 翼支付商户配置id
 *
 */
public class SignBestMerchantMerchantConfigId extends LongIdentity {

    public SignBestMerchantMerchantConfigId(Long id) {
        super(id);
    }
}
