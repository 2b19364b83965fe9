/*
 * Typed Long identity for the BestPay merchant store entity.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model;

import com.brivitra.dddbase.LongIdentity;

public class SignBestMerchantStoreId extends LongIdentity {
    public SignBestMerchantStoreId(Long id) {
        super(id);
    }
}
