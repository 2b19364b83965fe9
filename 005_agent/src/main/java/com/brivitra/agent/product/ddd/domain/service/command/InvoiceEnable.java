/*
 * Holds the same three fields as InvoiceEnableCommand, with Lombok accessors.
 */
package com.brivitra.agent.product.ddd.domain.service.command;

import lombok.Data;

/**
 * InvoiceEnable.
 */
@Data
public class InvoiceEnable {
    private Long productAuditId;
    private Byte enable;
    private Long managerId;
}
