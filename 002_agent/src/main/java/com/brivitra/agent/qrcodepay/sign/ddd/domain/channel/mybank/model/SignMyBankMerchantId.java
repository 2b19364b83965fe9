/*
 * Typed long identity of a SignMyBankMerchant, built from the record id by convertToDomain.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model;

import com.brivitra.dddbase.LongIdentity;

public class SignMyBankMerchantId extends LongIdentity {
    public SignMyBankMerchantId(long id) {
        super(id);
    }

    public SignMyBankMerchantId(){}
}
