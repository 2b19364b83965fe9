/*
 * Wraps a Long identifier as the typed identity of a PufaMerchantPayType entity.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.model;

import com.brivitra.dddbase.LongIdentity;

public class PufaMerchantPayTypeId extends LongIdentity {

    public PufaMerchantPayTypeId(Long id) {
        super(id);
    }

}
