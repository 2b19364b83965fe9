/*
 * Wraps a long value as the typed identity of the signed-merchant entity and its repository.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.model;

import com.brivitra.dddbase.LongIdentity;

/**
 * 乐百分签约商户id.
 *
 */
@Deprecated
public class LBFMerchantId extends LongIdentity {

    public LBFMerchantId(long id) {
        super(id);
    }
}
