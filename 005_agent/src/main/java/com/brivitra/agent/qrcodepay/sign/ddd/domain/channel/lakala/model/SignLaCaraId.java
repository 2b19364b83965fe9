/*
 * Typed Long identity for Lakala signing records.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.model;

import com.brivitra.dddbase.LongIdentity;

public class SignLaCaraId extends LongIdentity {
    public SignLaCaraId(Long id) {
        super(id);
    }
}
