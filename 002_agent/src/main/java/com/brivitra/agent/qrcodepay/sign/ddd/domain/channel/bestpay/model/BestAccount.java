/*
 * Carries a Bestpay merchant's settlement account: the bank, the card and account numbers, the
 * holder name, the account type, the bank address, the sub-branch and free-form extra information.
 * Every setter returns this, so an account is filled by chaining calls such as new
 * BestAccount().setBank(b).setAccountName(n). Nothing is validated, and any field left unset stays
 * null.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model;

import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.AccountType;

/**
 * 翼支付账户信息
 */
public class BestAccount {
    //银行类型
    private String bank;
    //银行卡账号
    private String bankAccountNumber;

    /**
     * accountNumber is kept apart from bankAccountNumber. The class treats them as two independent
     * values and never copies one into the other.
     */
    private String accountNumber;

    private String accountName;
    /**
     * 账户类型
     */
    private AccountType accountType;

    //银行卡地址
    private String bankAddress;
    //其他信息
    private String otherInfo;

    private String subBranch;

    /**
     * Each setter changes this same instance and returns it, so any other holder of the reference
     * sees the change. Calling a setter twice in one chain keeps only the last value.
     */
    public BestAccount setBank(String bank) {
        this.bank = bank;
        return this;
    }

    public BestAccount setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
        return this;
    }

    public BestAccount setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
        return this;
    }

    public BestAccount setAccountName(String accountName) {
        this.accountName = accountName;
        return this;
    }

    public BestAccount setAccountType(AccountType accountType) {
        this.accountType = accountType;
        return this;
    }

    public BestAccount setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
        return this;
    }

    public BestAccount setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
        return this;
    }

    public BestAccount setSubBranch(String subBranch) {
        this.subBranch = subBranch;
        return this;
    }

    public String getBank() {
        return bank;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountName() {
        return accountName;
    }

    public AccountType getAccountType() {
        return accountType;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public String getSubBranch() {
        return subBranch;
    }
}
