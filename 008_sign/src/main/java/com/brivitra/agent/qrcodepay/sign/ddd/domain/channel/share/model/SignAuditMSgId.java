/*
 * Typed identifier for a SignAuditMSg entity, holding a long id.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.model;

import com.brivitra.dddbase.LongIdentity;

public class SignAuditMSgId extends LongIdentity {
    public SignAuditMSgId(long id) {
        super(id);
    }
}
