/*
 * Pairs a record id with a message string; Lombok supplies the accessors.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class WXAuditMsgRequest {

    private Long id;
    private String message;
}
