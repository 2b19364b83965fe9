/*
 * Long identity that types the id of a PufaMerchantPayType record.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.model;

import com.brivitra.dddbase.LongIdentity;

/**
* 浦发商户支付方式开通id
*
*/
@Deprecated
public class PufaMerchantPayTypeId extends LongIdentity {

    public PufaMerchantPayTypeId(Long id) {
        super(id);
    }
}
