/*
 * Typed long identity for SignMyBankWechatChannel, wrapping the row id passed to LongIdentity.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model;

import com.brivitra.dddbase.LongIdentity;

public class SignMyBankWechatChannelId extends LongIdentity {
    public SignMyBankWechatChannelId(Long id) {
        super(id);
    }
    private String id;
}
