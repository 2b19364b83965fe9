/*
 * Wraps a primitive long identifier as the typed identity of a SignPufaBank aggregate.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.model;

import com.brivitra.dddbase.LongIdentity;

public class SignPufaBankId extends LongIdentity {

    public SignPufaBankId(long id) {
        super(id);
    }

}
