/*
 * Message tied to a merchant id, with its record id and creation time.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import java.util.Date;
import lombok.Data;

@Data
public class SignAuditMsgListDTO {

    private Long id;
    private Long merchantId;
    private String message;
    private Date createTime;
}
