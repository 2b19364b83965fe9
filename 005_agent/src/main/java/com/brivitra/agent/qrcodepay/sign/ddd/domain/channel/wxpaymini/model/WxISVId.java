/*
 * Long-valued identity of the records that WxISVRepository.fromId loads, built on LongIdentity.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.model;

import com.brivitra.dddbase.LongIdentity;

public class WxISVId extends LongIdentity {
    public WxISVId(Long id) {
        super(id);
    }
    private String id;
}
