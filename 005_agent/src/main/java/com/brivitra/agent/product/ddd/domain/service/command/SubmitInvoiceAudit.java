/*
 * Carries an audit id, a Long status, the acting manager id and a reject reason, all boxed and so
 * nullable.
 */
package com.brivitra.agent.product.ddd.domain.service.command;

import lombok.Data;

/**
 * SubmitInvoiceAudit.
 */
@Data
public class SubmitInvoiceAudit {
    private Long productAuditId;
    private Long status;
    private Long managerId;
    private String rejectReason;
}
