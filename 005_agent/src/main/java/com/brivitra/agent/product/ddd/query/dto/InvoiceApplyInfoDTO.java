/*
 * Query-side view of an invoice application: status, enable and message come first, followed by
 * the nineteen String fields that InvoiceApplyInfo also holds. status and enable are primitive
 * bytes, so an unset value reads 0 rather than null.
 */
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
    /** The merchant's application as the invoice service returns it (the fields of InvoiceApplyInfo). */
    private String deviceType;
    private String taxDiskNo;
    private String taxDiskKey;
    private String taxDiskPassword;
    private String depositType;
    private String provinceCode;
    private String sellerTaxName;
    private String sellerTaxNo;
    private String taxBureau;
    private String sellerPerson;
    private String mobilePhone;
    private String email;
    private String industryNumber;
    private String goodsNumber;
    private String accountBank;
    private String accountNumber;
    private String address;
    private String crossNumber;
    private String taxpayerTypeNumber;
}
