/*
 * Rejection reason text together with its rejectTime date.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import java.util.Date;
import lombok.Data;

@Data
public class RejectReasonDto {

    private String rejectReason;
    private Date rejectTime;
}
