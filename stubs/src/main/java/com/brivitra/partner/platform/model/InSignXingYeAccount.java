package com.brivitra.partner.platform.model;

import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InSignXingYeAccount (table `sign_xing_ye_account`).
 */
public class InSignXingYeAccount {
    private Long id;
    private String accountCode;
    private String accountName;
    private String accountType;
    private String address;
    private Long bankId;
    private String bankName;
    private String city;
    private String contactLine;
    private String county;
    private Date createTime;
    private Byte encrypted;
    private String idCard;
    private String idCardType;
    private Long merchantId;
    private Long payChannelId;
    private String province;
    private String tel;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getAccountCode() { return accountCode; }
    public void setAccountCode(String accountCode) { this.accountCode = accountCode; }
    public String getAccountName() { return accountName; }
    public void setAccountName(String accountName) { this.accountName = accountName; }
    public String getAccountType() { return accountType; }
    public void setAccountType(String accountType) { this.accountType = accountType; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public Long getBankId() { return bankId; }
    public void setBankId(Long bankId) { this.bankId = bankId; }
    public String getBankName() { return bankName; }
    public void setBankName(String bankName) { this.bankName = bankName; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getContactLine() { return contactLine; }
    public void setContactLine(String contactLine) { this.contactLine = contactLine; }
    public String getCounty() { return county; }
    public void setCounty(String county) { this.county = county; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public Byte getEncrypted() { return encrypted; }
    public void setEncrypted(Byte encrypted) { this.encrypted = encrypted; }
    public String getIdCard() { return idCard; }
    public void setIdCard(String idCard) { this.idCard = idCard; }
    public String getIdCardType() { return idCardType; }
    public void setIdCardType(String idCardType) { this.idCardType = idCardType; }
    public Long getMerchantId() { return merchantId; }
    public void setMerchantId(Long merchantId) { this.merchantId = merchantId; }
    public Long getPayChannelId() { return payChannelId; }
    public void setPayChannelId(Long payChannelId) { this.payChannelId = payChannelId; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getTel() { return tel; }
    public void setTel(String tel) { this.tel = tel; }
}
