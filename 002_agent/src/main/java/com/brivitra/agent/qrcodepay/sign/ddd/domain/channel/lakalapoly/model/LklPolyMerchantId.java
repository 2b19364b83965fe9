/*
 * Typed Long identity for an LklPolyMerchant record, kept distinct from other entities' ids.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.model;

import com.brivitra.dddbase.LongIdentity;

public class LklPolyMerchantId extends LongIdentity {

    public LklPolyMerchantId(Long id) {
        super(id);
    }
}
