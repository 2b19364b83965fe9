package com.brivitra.partner.platform.model;

import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InSignBestMerchant (table `sign_best_merchant`).
 */
public class InSignBestMerchant {
    private Long id;
    private String accountName;
    private String accountNumber;
    private Integer accountType;
    private Byte applicationType;
    private String applyCode;
    private String areaCode;
    private String bank;
    private String bankAccountNumber;
    private String bankAddress;
    private String branchOffice;
    private String businessLicensePhoto;
    private String businessScope;
    private String checkstandPhoto;
    private String cityCode;
    private String contactName;
    private String contactPhone;
    private Date contractDeadline;
    private Integer contractPeriod;
    private Date contractStartTime;
    private Date createTime;
    private String documentPhotoNegative;
    private String documentPhotoPositive;
    private String doorPhoto;
    private Byte encrypted;
    private Date foundTime;
    private String interiorPhoto;
    private String joinedPlatform;
    private String loginNo;
    private String mccCode;
    private Long mchConfigId;
    private String merchantAddress;
    private String merchantDetailAddress;
    private Long merchantId;
    private String merchantName;
    private String merchantSimpleName;
    private Date operatingPeriodDeadline;
    private Integer operatingPeriodIsLong;
    private Date operatingPeriodStartTime;
    private String operatorNo;
    private String otherInfo;
    private Integer payChannelId;
    private String postCode;
    private String provinceCode;
    private String registrationNumber;
    private Integer settlementCycle;
    private Integer signMode;
    private String specialIndustryInfo;
    private Integer status;
    private String subBranch;
    private String subMerchant;
    private Date updateTime;
    private String version;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getAccountName() { return accountName; }
    public void setAccountName(String accountName) { this.accountName = accountName; }
    public String getAccountNumber() { return accountNumber; }
    public void setAccountNumber(String accountNumber) { this.accountNumber = accountNumber; }
    public Integer getAccountType() { return accountType; }
    public void setAccountType(Integer accountType) { this.accountType = accountType; }
    public Byte getApplicationType() { return applicationType; }
    public void setApplicationType(Byte applicationType) { this.applicationType = applicationType; }
    public String getApplyCode() { return applyCode; }
    public void setApplyCode(String applyCode) { this.applyCode = applyCode; }
    public String getAreaCode() { return areaCode; }
    public void setAreaCode(String areaCode) { this.areaCode = areaCode; }
    public String getBank() { return bank; }
    public void setBank(String bank) { this.bank = bank; }
    public String getBankAccountNumber() { return bankAccountNumber; }
    public void setBankAccountNumber(String bankAccountNumber) { this.bankAccountNumber = bankAccountNumber; }
    public String getBankAddress() { return bankAddress; }
    public void setBankAddress(String bankAddress) { this.bankAddress = bankAddress; }
    public String getBranchOffice() { return branchOffice; }
    public void setBranchOffice(String branchOffice) { this.branchOffice = branchOffice; }
    public String getBusinessLicensePhoto() { return businessLicensePhoto; }
    public void setBusinessLicensePhoto(String businessLicensePhoto) { this.businessLicensePhoto = businessLicensePhoto; }
    public String getBusinessScope() { return businessScope; }
    public void setBusinessScope(String businessScope) { this.businessScope = businessScope; }
    public String getCheckstandPhoto() { return checkstandPhoto; }
    public void setCheckstandPhoto(String checkstandPhoto) { this.checkstandPhoto = checkstandPhoto; }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String cityCode) { this.cityCode = cityCode; }
    public String getContactName() { return contactName; }
    public void setContactName(String contactName) { this.contactName = contactName; }
    public String getContactPhone() { return contactPhone; }
    public void setContactPhone(String contactPhone) { this.contactPhone = contactPhone; }
    public Date getContractDeadline() { return contractDeadline; }
    public void setContractDeadline(Date contractDeadline) { this.contractDeadline = contractDeadline; }
    public Integer getContractPeriod() { return contractPeriod; }
    public void setContractPeriod(Integer contractPeriod) { this.contractPeriod = contractPeriod; }
    public Date getContractStartTime() { return contractStartTime; }
    public void setContractStartTime(Date contractStartTime) { this.contractStartTime = contractStartTime; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public String getDocumentPhotoNegative() { return documentPhotoNegative; }
    public void setDocumentPhotoNegative(String documentPhotoNegative) { this.documentPhotoNegative = documentPhotoNegative; }
    public String getDocumentPhotoPositive() { return documentPhotoPositive; }
    public void setDocumentPhotoPositive(String documentPhotoPositive) { this.documentPhotoPositive = documentPhotoPositive; }
    public String getDoorPhoto() { return doorPhoto; }
    public void setDoorPhoto(String doorPhoto) { this.doorPhoto = doorPhoto; }
    public Byte getEncrypted() { return encrypted; }
    public void setEncrypted(Byte encrypted) { this.encrypted = encrypted; }
    public Date getFoundTime() { return foundTime; }
    public void setFoundTime(Date foundTime) { this.foundTime = foundTime; }
    public String getInteriorPhoto() { return interiorPhoto; }
    public void setInteriorPhoto(String interiorPhoto) { this.interiorPhoto = interiorPhoto; }
    public String getJoinedPlatform() { return joinedPlatform; }
    public void setJoinedPlatform(String joinedPlatform) { this.joinedPlatform = joinedPlatform; }
    public String getLoginNo() { return loginNo; }
    public void setLoginNo(String loginNo) { this.loginNo = loginNo; }
    public String getMccCode() { return mccCode; }
    public void setMccCode(String mccCode) { this.mccCode = mccCode; }
    public Long getMchConfigId() { return mchConfigId; }
    public void setMchConfigId(Long mchConfigId) { this.mchConfigId = mchConfigId; }
    public String getMerchantAddress() { return merchantAddress; }
    public void setMerchantAddress(String merchantAddress) { this.merchantAddress = merchantAddress; }
    public String getMerchantDetailAddress() { return merchantDetailAddress; }
    public void setMerchantDetailAddress(String merchantDetailAddress) { this.merchantDetailAddress = merchantDetailAddress; }
    public Long getMerchantId() { return merchantId; }
    public void setMerchantId(Long merchantId) { this.merchantId = merchantId; }
    public String getMerchantName() { return merchantName; }
    public void setMerchantName(String merchantName) { this.merchantName = merchantName; }
    public String getMerchantSimpleName() { return merchantSimpleName; }
    public void setMerchantSimpleName(String merchantSimpleName) { this.merchantSimpleName = merchantSimpleName; }
    public Date getOperatingPeriodDeadline() { return operatingPeriodDeadline; }
    public void setOperatingPeriodDeadline(Date operatingPeriodDeadline) { this.operatingPeriodDeadline = operatingPeriodDeadline; }
    public Integer getOperatingPeriodIsLong() { return operatingPeriodIsLong; }
    public void setOperatingPeriodIsLong(Integer operatingPeriodIsLong) { this.operatingPeriodIsLong = operatingPeriodIsLong; }
    public Date getOperatingPeriodStartTime() { return operatingPeriodStartTime; }
    public void setOperatingPeriodStartTime(Date operatingPeriodStartTime) { this.operatingPeriodStartTime = operatingPeriodStartTime; }
    public String getOperatorNo() { return operatorNo; }
    public void setOperatorNo(String operatorNo) { this.operatorNo = operatorNo; }
    public String getOtherInfo() { return otherInfo; }
    public void setOtherInfo(String otherInfo) { this.otherInfo = otherInfo; }
    public Integer getPayChannelId() { return payChannelId; }
    public void setPayChannelId(Integer payChannelId) { this.payChannelId = payChannelId; }
    public String getPostCode() { return postCode; }
    public void setPostCode(String postCode) { this.postCode = postCode; }
    public String getProvinceCode() { return provinceCode; }
    public void setProvinceCode(String provinceCode) { this.provinceCode = provinceCode; }
    public String getRegistrationNumber() { return registrationNumber; }
    public void setRegistrationNumber(String registrationNumber) { this.registrationNumber = registrationNumber; }
    public Integer getSettlementCycle() { return settlementCycle; }
    public void setSettlementCycle(Integer settlementCycle) { this.settlementCycle = settlementCycle; }
    public Integer getSignMode() { return signMode; }
    public void setSignMode(Integer signMode) { this.signMode = signMode; }
    public String getSpecialIndustryInfo() { return specialIndustryInfo; }
    public void setSpecialIndustryInfo(String specialIndustryInfo) { this.specialIndustryInfo = specialIndustryInfo; }
    public Integer getStatus() { return status; }
    public void setStatus(Integer status) { this.status = status; }
    public String getSubBranch() { return subBranch; }
    public void setSubBranch(String subBranch) { this.subBranch = subBranch; }
    public String getSubMerchant() { return subMerchant; }
    public void setSubMerchant(String subMerchant) { this.subMerchant = subMerchant; }
    public Date getUpdateTime() { return updateTime; }
    public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
}
