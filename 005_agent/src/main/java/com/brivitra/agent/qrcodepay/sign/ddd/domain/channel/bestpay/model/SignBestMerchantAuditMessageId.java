/*
 * Long-valued identity for SignBestMerchantAuditMessage, passed unchanged to LongIdentity.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model;

import com.brivitra.dddbase.LongIdentity;

@Deprecated
public class SignBestMerchantAuditMessageId extends LongIdentity {

    public SignBestMerchantAuditMessageId(long id) {
        super(id);
    }
}
