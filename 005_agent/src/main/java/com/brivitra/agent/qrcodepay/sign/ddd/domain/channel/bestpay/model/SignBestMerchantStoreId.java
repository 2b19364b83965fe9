/*
 * Wraps a Long as the identity of SignBestMerchantStore, relying on LongIdentity for its
 * behaviour.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model;

import com.brivitra.dddbase.LongIdentity;

/**
 * ID值对象
 */
@Deprecated
public class SignBestMerchantStoreId extends LongIdentity {
    public SignBestMerchantStoreId(Long id) {
        super(id);
    }
}
