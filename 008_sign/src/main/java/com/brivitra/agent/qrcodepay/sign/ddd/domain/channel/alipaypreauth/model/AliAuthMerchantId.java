/*
 * Typed Long identity for a signing record, which keeps its ids apart from other Long ids at
 * compile time.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipaypreauth.model;

import com.brivitra.dddbase.LongIdentity;

public class AliAuthMerchantId extends LongIdentity {
    public AliAuthMerchantId(Long id) {
        super(id);
    }
}
