/*
 * One audit message with its id and creation time.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import java.util.Date;
import lombok.Data;

@Data
public class WXAuditMsgDTO {

    private String message;
    private Date createTime;
    private Long id;
}
