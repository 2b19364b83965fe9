/*
 * Long identity that types the id of a SignPufaBank application, built from a primitive long.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.model;

import com.brivitra.dddbase.LongIdentity;

/**
 * 浦发签约Id
 *
 */
@Deprecated
public class SignPufaBankId extends LongIdentity {
    public SignPufaBankId(long id) {
        super(id);
    }
}
