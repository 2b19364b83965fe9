package com.brivitra.partner.platform.model;

import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InSignMyBankMerchant (table `sign_my_bank_merchant`).
 */
public class InSignMyBankMerchant {
    private Long id;
    private String accountNo;
    private String accountType;
    private String address;
    private Byte agreed;
    private String alias;
    private String appId;
    private String authCode;
    private String bankCardNo;
    private String bankCardPhoto;
    private String bankCertName;
    private String branchCity;
    private String branchName;
    private String branchProvince;
    private String bussAuthNum;
    private String cashierPhoto;
    private String certHolderAddress;
    private String certNo;
    private String certOrgCode;
    private String certPhotoA;
    private String certPhotoB;
    private String certType;
    private String city;
    private String contactLine;
    private String contactMobile;
    private String contactName;
    private String contactWechatNumber;
    private Date createTime;
    private String dealType;
    private String disableReason;
    private String district;
    private String email;
    private String enableReason;
    private String industryLicensePhoto;
    private Long isvId;
    private String isvName;
    private String legalPerson;
    private String licensePhoto;
    private String mcc;
    private Byte merStatus;
    private Long merchantId;
    private String merchantName;
    private String merchantNum;
    private String merchantType;
    private String myBankMerchantId;
    private Byte myBankStatus;
    private String ossKey;
    private String otherBankCardNo;
    private String otherPhoto;
    private String partnerType;
    private String path;
    private Integer payChannelId;
    private String payChannelList;
    private Byte payEntry;
    private Byte payType;
    private String personalPhoto;
    private String prgPhoto;
    private String principalCertNo;
    private String principalCertType;
    private String principalMobile;
    private String principalPerson;
    private String province;
    private String servicePhoneNo;
    private String settleMode;
    private String shopPhoto;
    private Byte signStatus;
    private Date signedTime;
    private String smid;
    private String storePhoto;
    private String storeViewPhoto;
    private String storeCashierPhoto;
    private String merchantAgreementPhoto;
    private String subscribeAppId;
    private String subscribeMerchId;
    private Byte supportPrepayment;
    private Byte supportStage;
    private String tradeTypeList;
    private Date updateTime;
    private String wxPid;
    private Byte ylbStatus;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getAccountNo() { return accountNo; }
    public void setAccountNo(String accountNo) { this.accountNo = accountNo; }
    public String getAccountType() { return accountType; }
    public void setAccountType(String accountType) { this.accountType = accountType; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public Byte getAgreed() { return agreed; }
    public void setAgreed(Byte agreed) { this.agreed = agreed; }
    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getAuthCode() { return authCode; }
    public void setAuthCode(String authCode) { this.authCode = authCode; }
    public String getBankCardNo() { return bankCardNo; }
    public void setBankCardNo(String bankCardNo) { this.bankCardNo = bankCardNo; }
    public String getBankCardPhoto() { return bankCardPhoto; }
    public void setBankCardPhoto(String bankCardPhoto) { this.bankCardPhoto = bankCardPhoto; }
    public String getBankCertName() { return bankCertName; }
    public void setBankCertName(String bankCertName) { this.bankCertName = bankCertName; }
    public String getBranchCity() { return branchCity; }
    public void setBranchCity(String branchCity) { this.branchCity = branchCity; }
    public String getBranchName() { return branchName; }
    public void setBranchName(String branchName) { this.branchName = branchName; }
    public String getBranchProvince() { return branchProvince; }
    public void setBranchProvince(String branchProvince) { this.branchProvince = branchProvince; }
    public String getBussAuthNum() { return bussAuthNum; }
    public void setBussAuthNum(String bussAuthNum) { this.bussAuthNum = bussAuthNum; }
    public String getCashierPhoto() { return cashierPhoto; }
    public void setCashierPhoto(String cashierPhoto) { this.cashierPhoto = cashierPhoto; }
    public String getCertHolderAddress() { return certHolderAddress; }
    public void setCertHolderAddress(String certHolderAddress) { this.certHolderAddress = certHolderAddress; }
    public String getCertNo() { return certNo; }
    public void setCertNo(String certNo) { this.certNo = certNo; }
    public String getCertOrgCode() { return certOrgCode; }
    public void setCertOrgCode(String certOrgCode) { this.certOrgCode = certOrgCode; }
    public String getCertPhotoA() { return certPhotoA; }
    public void setCertPhotoA(String certPhotoA) { this.certPhotoA = certPhotoA; }
    public String getCertPhotoB() { return certPhotoB; }
    public void setCertPhotoB(String certPhotoB) { this.certPhotoB = certPhotoB; }
    public String getCertType() { return certType; }
    public void setCertType(String certType) { this.certType = certType; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getContactLine() { return contactLine; }
    public void setContactLine(String contactLine) { this.contactLine = contactLine; }
    public String getContactMobile() { return contactMobile; }
    public void setContactMobile(String contactMobile) { this.contactMobile = contactMobile; }
    public String getContactName() { return contactName; }
    public void setContactName(String contactName) { this.contactName = contactName; }
    public String getContactWechatNumber() { return contactWechatNumber; }
    public void setContactWechatNumber(String contactWechatNumber) { this.contactWechatNumber = contactWechatNumber; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public String getDealType() { return dealType; }
    public void setDealType(String dealType) { this.dealType = dealType; }
    public String getDisableReason() { return disableReason; }
    public void setDisableReason(String disableReason) { this.disableReason = disableReason; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getEnableReason() { return enableReason; }
    public void setEnableReason(String enableReason) { this.enableReason = enableReason; }
    public String getIndustryLicensePhoto() { return industryLicensePhoto; }
    public void setIndustryLicensePhoto(String industryLicensePhoto) { this.industryLicensePhoto = industryLicensePhoto; }
    public Long getIsvId() { return isvId; }
    public void setIsvId(Long isvId) { this.isvId = isvId; }
    public String getIsvName() { return isvName; }
    public void setIsvName(String isvName) { this.isvName = isvName; }
    public String getLegalPerson() { return legalPerson; }
    public void setLegalPerson(String legalPerson) { this.legalPerson = legalPerson; }
    public String getLicensePhoto() { return licensePhoto; }
    public void setLicensePhoto(String licensePhoto) { this.licensePhoto = licensePhoto; }
    public String getMcc() { return mcc; }
    public void setMcc(String mcc) { this.mcc = mcc; }
    public Byte getMerStatus() { return merStatus; }
    public void setMerStatus(Byte merStatus) { this.merStatus = merStatus; }
    public Long getMerchantId() { return merchantId; }
    public void setMerchantId(Long merchantId) { this.merchantId = merchantId; }
    public String getMerchantName() { return merchantName; }
    public void setMerchantName(String merchantName) { this.merchantName = merchantName; }
    public String getMerchantNum() { return merchantNum; }
    public void setMerchantNum(String merchantNum) { this.merchantNum = merchantNum; }
    public String getMerchantType() { return merchantType; }
    public void setMerchantType(String merchantType) { this.merchantType = merchantType; }
    public String getMyBankMerchantId() { return myBankMerchantId; }
    public void setMyBankMerchantId(String myBankMerchantId) { this.myBankMerchantId = myBankMerchantId; }
    public Byte getMyBankStatus() { return myBankStatus; }
    public void setMyBankStatus(Byte myBankStatus) { this.myBankStatus = myBankStatus; }
    public String getOssKey() { return ossKey; }
    public void setOssKey(String ossKey) { this.ossKey = ossKey; }
    public String getOtherBankCardNo() { return otherBankCardNo; }
    public void setOtherBankCardNo(String otherBankCardNo) { this.otherBankCardNo = otherBankCardNo; }
    public String getOtherPhoto() { return otherPhoto; }
    public void setOtherPhoto(String otherPhoto) { this.otherPhoto = otherPhoto; }
    public String getPartnerType() { return partnerType; }
    public void setPartnerType(String partnerType) { this.partnerType = partnerType; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public Integer getPayChannelId() { return payChannelId; }
    public void setPayChannelId(Integer payChannelId) { this.payChannelId = payChannelId; }
    public String getPayChannelList() { return payChannelList; }
    public void setPayChannelList(String payChannelList) { this.payChannelList = payChannelList; }
    public Byte getPayEntry() { return payEntry; }
    public void setPayEntry(Byte payEntry) { this.payEntry = payEntry; }
    public Byte getPayType() { return payType; }
    public void setPayType(Byte payType) { this.payType = payType; }
    public String getPersonalPhoto() { return personalPhoto; }
    public void setPersonalPhoto(String personalPhoto) { this.personalPhoto = personalPhoto; }
    public String getPrgPhoto() { return prgPhoto; }
    public void setPrgPhoto(String prgPhoto) { this.prgPhoto = prgPhoto; }
    public String getPrincipalCertNo() { return principalCertNo; }
    public void setPrincipalCertNo(String principalCertNo) { this.principalCertNo = principalCertNo; }
    public String getPrincipalCertType() { return principalCertType; }
    public void setPrincipalCertType(String principalCertType) { this.principalCertType = principalCertType; }
    public String getPrincipalMobile() { return principalMobile; }
    public void setPrincipalMobile(String principalMobile) { this.principalMobile = principalMobile; }
    public String getPrincipalPerson() { return principalPerson; }
    public void setPrincipalPerson(String principalPerson) { this.principalPerson = principalPerson; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getServicePhoneNo() { return servicePhoneNo; }
    public void setServicePhoneNo(String servicePhoneNo) { this.servicePhoneNo = servicePhoneNo; }
    public String getSettleMode() { return settleMode; }
    public void setSettleMode(String settleMode) { this.settleMode = settleMode; }
    public String getShopPhoto() { return shopPhoto; }
    public void setShopPhoto(String shopPhoto) { this.shopPhoto = shopPhoto; }
    public Byte getSignStatus() { return signStatus; }
    public void setSignStatus(Byte signStatus) { this.signStatus = signStatus; }
    public Date getSignedTime() { return signedTime; }
    public void setSignedTime(Date signedTime) { this.signedTime = signedTime; }
    public String getSmid() { return smid; }
    public void setSmid(String smid) { this.smid = smid; }
    public String getStorePhoto() { return storePhoto; }
    public void setStorePhoto(String storePhoto) { this.storePhoto = storePhoto; }
    public String getStoreViewPhoto() { return storeViewPhoto; }
    public void setStoreViewPhoto(String storeViewPhoto) { this.storeViewPhoto = storeViewPhoto; }
    public String getStoreCashierPhoto() { return storeCashierPhoto; }
    public void setStoreCashierPhoto(String storeCashierPhoto) { this.storeCashierPhoto = storeCashierPhoto; }
    public String getMerchantAgreementPhoto() { return merchantAgreementPhoto; }
    public void setMerchantAgreementPhoto(String merchantAgreementPhoto) { this.merchantAgreementPhoto = merchantAgreementPhoto; }
    public String getSubscribeAppId() { return subscribeAppId; }
    public void setSubscribeAppId(String subscribeAppId) { this.subscribeAppId = subscribeAppId; }
    public String getSubscribeMerchId() { return subscribeMerchId; }
    public void setSubscribeMerchId(String subscribeMerchId) { this.subscribeMerchId = subscribeMerchId; }
    public Byte getSupportPrepayment() { return supportPrepayment; }
    public void setSupportPrepayment(Byte supportPrepayment) { this.supportPrepayment = supportPrepayment; }
    public Byte getSupportStage() { return supportStage; }
    public void setSupportStage(Byte supportStage) { this.supportStage = supportStage; }
    public String getTradeTypeList() { return tradeTypeList; }
    public void setTradeTypeList(String tradeTypeList) { this.tradeTypeList = tradeTypeList; }
    public Date getUpdateTime() { return updateTime; }
    public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }
    public String getWxPid() { return wxPid; }
    public void setWxPid(String wxPid) { this.wxPid = wxPid; }
    public Byte getYlbStatus() { return ylbStatus; }
    public void setYlbStatus(Byte ylbStatus) { this.ylbStatus = ylbStatus; }
}
