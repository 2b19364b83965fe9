/*
 * Holds the bank account that settlement funds go to: its type, a bank card photo, the holder
 * name, the bank and branch details, and the account number. Lombok builds an all-arguments
 * constructor taking the fields in declaration order, plus accessors and toString.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model;

import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.AccountType;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.ToString;

@Data
@AllArgsConstructor
@ToString
public class SettlementAccount {
    /**
     * 账户类型
     */
    private AccountType accountType;
    /**
     * 银行卡正面照
     */
    private String bankCardFront;
    /**
     * 开户名称
     */
    private String accountName;
    /**
     * 开户银行
     */
    private String accountBank;
    /**
     * 开户银行所在城市
     */
    private String cityOfAccountBank;
    /**
     * 开户银行全称
     */
    private String accountBankBranch;
    /**
     * 开户银行联行号
     */
    private String accountBankBranchId;
    /**
     * 银行账号
     */
    private String accountNumber;
}
