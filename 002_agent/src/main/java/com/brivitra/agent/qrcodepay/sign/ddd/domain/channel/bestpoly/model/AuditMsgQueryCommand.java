/*
 * Wraps one merchant id for an audit-message query. The id is fixed by the constructor, as no
 * setters exist.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model;

import lombok.Getter;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Getter
public class AuditMsgQueryCommand {
    private Long merchantId;

    public AuditMsgQueryCommand(Long merchantId) {
        this.merchantId = merchantId;
    }
}
