/*
 * Mutable holder for a Bestpay merchant's bank account details: bank, sub-branch and bank address,
 * two account numbers, account name, account type and other info. Each setter returns the same
 * instance, so an account can be filled in one chained expression and read back through the
 * getters.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model;

import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.AccountType;

@Deprecated
public class BestAccount {

    /**
     * No constructor is declared, so every field starts as null and stays null until its setter
     * runs; nothing checks that the fields are filled or consistent.
     */
    private String bank;
    private String bankAccountNumber;
    /**
     * bankAccountNumber and accountNumber are separate fields, and no link between them is
     * enforced.
     */
    private String accountNumber;
    private String accountName;
    private AccountType accountType;
    private String bankAddress;
    private String otherInfo;
    private String subBranch;
    /**
     * Example chain: new BestAccount().setBank(b).setAccountName(n) returns one object with those
     * two fields set and all others still null.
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
