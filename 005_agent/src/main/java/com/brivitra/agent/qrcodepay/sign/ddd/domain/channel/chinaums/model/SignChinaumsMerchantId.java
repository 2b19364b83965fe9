/*
 * Long-valued identity for SignChinaumsMerchant, which stores the id through LongIdentity.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.chinaums.model;

import com.brivitra.dddbase.LongIdentity;

/**
 * @Description: 签约银联商户
 */
@Deprecated
public class SignChinaumsMerchantId extends LongIdentity {

    public SignChinaumsMerchantId(long id) {
        super(id);
    }
}
