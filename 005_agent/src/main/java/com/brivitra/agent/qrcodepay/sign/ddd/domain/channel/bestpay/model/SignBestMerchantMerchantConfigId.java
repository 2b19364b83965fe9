/*
 * Wraps a Long as the identity of SignBestMerchantMerchantConfig, with all behaviour inherited
 * from LongIdentity.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model;

import com.brivitra.dddbase.LongIdentity;

/**
 * Id值对象
 */
@Deprecated
public class SignBestMerchantMerchantConfigId extends LongIdentity {
    public SignBestMerchantMerchantConfigId(Long id) {
        super(id);
    }
}
