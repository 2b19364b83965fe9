/*
 * Mutable Lombok holder for a product audit id, a manager id and a Byte enable flag.
 */
package com.brivitra.agent.product.ddd.application.command;

import lombok.Data;

/**
 * InvoiceEnableCommand.
 */
@Data
public class InvoiceEnableCommand {
    private Long productAuditId;
    private Long managerId;
    private Byte enable;
}
