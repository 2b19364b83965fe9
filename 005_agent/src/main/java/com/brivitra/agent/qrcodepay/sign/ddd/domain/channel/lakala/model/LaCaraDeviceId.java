/*
 * Typed Long identity that keys a LaCaraDevice and its stored row.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.model;

import com.brivitra.dddbase.LongIdentity;

@Deprecated
public class LaCaraDeviceId extends LongIdentity {
    public LaCaraDeviceId(Long id) {
        super(id);
    }
}
