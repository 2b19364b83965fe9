/*
 * Typed long identity for Prorata, used by ProrataRepository lookups.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model;

import com.brivitra.dddbase.LongIdentity;

public class ProrataId extends LongIdentity {
    public ProrataId(Long id) {
        super(id);
    }
}
