/*
 * One audit entry with its time and message; SignBestMerchantInfoDTO keeps a list of these.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import java.util.Date;
import lombok.Data;

@Data
public class SignBestMerchantAuditDTO {

    private Date auditTime;
    private String message;
}
