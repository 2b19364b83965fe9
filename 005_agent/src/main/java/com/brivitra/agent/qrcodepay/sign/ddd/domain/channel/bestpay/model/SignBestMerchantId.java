/*
 * Long-valued identity of a SignBestMerchant record, passed unchanged to LongIdentity.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model;

import com.brivitra.dddbase.LongIdentity;

@Deprecated
public class SignBestMerchantId extends LongIdentity{

    public SignBestMerchantId(long id) {
        super(id);
    }
}
