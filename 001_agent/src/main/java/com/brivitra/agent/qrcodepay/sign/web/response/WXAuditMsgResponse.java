/*
 * One audit message with its id and its creation time as a Date.
 */
package com.brivitra.agent.qrcodepay.sign.web.response;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class WXAuditMsgResponse {

    private String message;
    private Date createTime;
    private Long id;
}
