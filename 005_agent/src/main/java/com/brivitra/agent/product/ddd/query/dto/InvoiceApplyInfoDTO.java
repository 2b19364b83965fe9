package com.brivitra.agent.product.ddd.query.dto;

import lombok.Data;

/**
 * InvoiceApplyInfoDTO.
 */
@Data
public class InvoiceApplyInfoDTO {
    private byte status;
    private byte enable;
    private String message;
}
