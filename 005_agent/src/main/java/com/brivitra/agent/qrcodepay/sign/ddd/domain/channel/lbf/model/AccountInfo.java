/*
 * Holds one settlement account's number, product, bank, bank number, holder name and remark as
 * plain strings.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.model;

import lombok.Data;

@Data
public class AccountInfo {

    private String accountNumber;
    private String businessProduct;
    private String accountBank;
    private String accountBankNumber;
    private String accountName;
    private String remark;
}
