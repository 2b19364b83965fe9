/*
 * Carries an audit message for a merchant together with the id of its creator.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipaypreauth.service.command;

import lombok.Data;

@Data
public class CreateAuditMsg {

    private Long merchantId;
    private String message;
    private Long creator;
}
