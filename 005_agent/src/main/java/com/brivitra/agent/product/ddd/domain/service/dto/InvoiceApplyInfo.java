/*
 * Plain Lombok holder of nineteen String fields for an invoice application: device, tax disk,
 * deposit, province, seller, tax bureau, contact, industry, goods, bank, address, cross and
 * taxpayer type details. InvoiceApplyInfoDTO repeats these same nineteen fields after its own
 * status, enable and message.
 */
package com.brivitra.agent.product.ddd.domain.service.dto;

import lombok.Data;

/**
 * InvoiceApplyInfo.
 */
@Data
public class InvoiceApplyInfo {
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
