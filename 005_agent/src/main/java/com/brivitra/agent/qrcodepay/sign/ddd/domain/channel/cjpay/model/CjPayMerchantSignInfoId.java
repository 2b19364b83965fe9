/*
 * Distinct identity type for a CjPay merchant sign record, wrapping a Long through LongIdentity.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model;

import com.brivitra.dddbase.LongIdentity;

public final class CjPayMerchantSignInfoId extends LongIdentity {
    public CjPayMerchantSignInfoId(Long id) {
        super(id);
    }
}
