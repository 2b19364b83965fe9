/*
 * Holds one reject reason from an application audit.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.dto;

import lombok.Data;

@Data
public class ApplymentAuditDetailDTO {
    private String rejectReason;
}
