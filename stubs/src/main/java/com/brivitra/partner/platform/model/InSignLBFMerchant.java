package com.brivitra.partner.platform.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InSignLBFMerchant (table `sign_lbf_merchant`).
 */
public class InSignLBFMerchant {
    private Long id;
    private String accountBank;
    private String accountBankNumber;
    private String accountName;
    private String accountNumber;
    private Date applicationTime;
    private BigDecimal bankcardTurnover;
    private String businessAddress;
    private BigDecimal businessHours;
    private String businessProduct;
    private BigDecimal businessSiteArea;
    private Byte businessSiteNature;
    private String category;
    private String contact;
    private String corporateRepresentative;
    private Date createTime;
    private Long creator;
    private String email;
    private Byte encrypted;
    private String fax;
    private String imgAccount;
    private String imgCheckstand;
    private String imgCommodity;
    private String imgIndoorPanorama;
    private String imgLegalpersonContrary;
    private String imgLegalpersonFront;
    private String imgLicenseTranscript;
    private String imgLintel;
    private String imgOrganization;
    private String imgOthers;
    private String imgPayee;
    private String imgTaxRegistration;
    private Byte independentStores;
    private String installmentNumber;
    private String lbfMerchantName;
    private Date leaseTime;
    private BigDecimal lfqTurnover;
    private String licenseType;
    private Long merchantId;
    private Date merchantNumberTime;
    private String mobilePhone;
    private String parentCompanyName;
    private Integer payChannelId;
    private String registeredAddress;
    private String rejectReason;
    private String remark;
    private String requestId;
    private BigDecimal salesslipTurnover;
    private String schedule;
    private Byte signStatus;
    private Date startBusinessTime;
    private String telephone;
    private Date updateTime;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getAccountBank() { return accountBank; }
    public void setAccountBank(String accountBank) { this.accountBank = accountBank; }
    public String getAccountBankNumber() { return accountBankNumber; }
    public void setAccountBankNumber(String accountBankNumber) { this.accountBankNumber = accountBankNumber; }
    public String getAccountName() { return accountName; }
    public void setAccountName(String accountName) { this.accountName = accountName; }
    public String getAccountNumber() { return accountNumber; }
    public void setAccountNumber(String accountNumber) { this.accountNumber = accountNumber; }
    public Date getApplicationTime() { return applicationTime; }
    public void setApplicationTime(Date applicationTime) { this.applicationTime = applicationTime; }
    public BigDecimal getBankcardTurnover() { return bankcardTurnover; }
    public void setBankcardTurnover(BigDecimal bankcardTurnover) { this.bankcardTurnover = bankcardTurnover; }
    public String getBusinessAddress() { return businessAddress; }
    public void setBusinessAddress(String businessAddress) { this.businessAddress = businessAddress; }
    public BigDecimal getBusinessHours() { return businessHours; }
    public void setBusinessHours(BigDecimal businessHours) { this.businessHours = businessHours; }
    public String getBusinessProduct() { return businessProduct; }
    public void setBusinessProduct(String businessProduct) { this.businessProduct = businessProduct; }
    public BigDecimal getBusinessSiteArea() { return businessSiteArea; }
    public void setBusinessSiteArea(BigDecimal businessSiteArea) { this.businessSiteArea = businessSiteArea; }
    public Byte getBusinessSiteNature() { return businessSiteNature; }
    public void setBusinessSiteNature(Byte businessSiteNature) { this.businessSiteNature = businessSiteNature; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getContact() { return contact; }
    public void setContact(String contact) { this.contact = contact; }
    public String getCorporateRepresentative() { return corporateRepresentative; }
    public void setCorporateRepresentative(String corporateRepresentative) { this.corporateRepresentative = corporateRepresentative; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public Long getCreator() { return creator; }
    public void setCreator(Long creator) { this.creator = creator; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public Byte getEncrypted() { return encrypted; }
    public void setEncrypted(Byte encrypted) { this.encrypted = encrypted; }
    public String getFax() { return fax; }
    public void setFax(String fax) { this.fax = fax; }
    public String getImgAccount() { return imgAccount; }
    public void setImgAccount(String imgAccount) { this.imgAccount = imgAccount; }
    public String getImgCheckstand() { return imgCheckstand; }
    public void setImgCheckstand(String imgCheckstand) { this.imgCheckstand = imgCheckstand; }
    public String getImgCommodity() { return imgCommodity; }
    public void setImgCommodity(String imgCommodity) { this.imgCommodity = imgCommodity; }
    public String getImgIndoorPanorama() { return imgIndoorPanorama; }
    public void setImgIndoorPanorama(String imgIndoorPanorama) { this.imgIndoorPanorama = imgIndoorPanorama; }
    public String getImgLegalpersonContrary() { return imgLegalpersonContrary; }
    public void setImgLegalpersonContrary(String imgLegalpersonContrary) { this.imgLegalpersonContrary = imgLegalpersonContrary; }
    public String getImgLegalpersonFront() { return imgLegalpersonFront; }
    public void setImgLegalpersonFront(String imgLegalpersonFront) { this.imgLegalpersonFront = imgLegalpersonFront; }
    public String getImgLicenseTranscript() { return imgLicenseTranscript; }
    public void setImgLicenseTranscript(String imgLicenseTranscript) { this.imgLicenseTranscript = imgLicenseTranscript; }
    public String getImgLintel() { return imgLintel; }
    public void setImgLintel(String imgLintel) { this.imgLintel = imgLintel; }
    public String getImgOrganization() { return imgOrganization; }
    public void setImgOrganization(String imgOrganization) { this.imgOrganization = imgOrganization; }
    public String getImgOthers() { return imgOthers; }
    public void setImgOthers(String imgOthers) { this.imgOthers = imgOthers; }
    public String getImgPayee() { return imgPayee; }
    public void setImgPayee(String imgPayee) { this.imgPayee = imgPayee; }
    public String getImgTaxRegistration() { return imgTaxRegistration; }
    public void setImgTaxRegistration(String imgTaxRegistration) { this.imgTaxRegistration = imgTaxRegistration; }
    public Byte getIndependentStores() { return independentStores; }
    public void setIndependentStores(Byte independentStores) { this.independentStores = independentStores; }
    public String getInstallmentNumber() { return installmentNumber; }
    public void setInstallmentNumber(String installmentNumber) { this.installmentNumber = installmentNumber; }
    public String getLbfMerchantName() { return lbfMerchantName; }
    public void setLbfMerchantName(String lbfMerchantName) { this.lbfMerchantName = lbfMerchantName; }
    public Date getLeaseTime() { return leaseTime; }
    public void setLeaseTime(Date leaseTime) { this.leaseTime = leaseTime; }
    public BigDecimal getLfqTurnover() { return lfqTurnover; }
    public void setLfqTurnover(BigDecimal lfqTurnover) { this.lfqTurnover = lfqTurnover; }
    public String getLicenseType() { return licenseType; }
    public void setLicenseType(String licenseType) { this.licenseType = licenseType; }
    public Long getMerchantId() { return merchantId; }
    public void setMerchantId(Long merchantId) { this.merchantId = merchantId; }
    public Date getMerchantNumberTime() { return merchantNumberTime; }
    public void setMerchantNumberTime(Date merchantNumberTime) { this.merchantNumberTime = merchantNumberTime; }
    public String getMobilePhone() { return mobilePhone; }
    public void setMobilePhone(String mobilePhone) { this.mobilePhone = mobilePhone; }
    public String getParentCompanyName() { return parentCompanyName; }
    public void setParentCompanyName(String parentCompanyName) { this.parentCompanyName = parentCompanyName; }
    public Integer getPayChannelId() { return payChannelId; }
    public void setPayChannelId(Integer payChannelId) { this.payChannelId = payChannelId; }
    public String getRegisteredAddress() { return registeredAddress; }
    public void setRegisteredAddress(String registeredAddress) { this.registeredAddress = registeredAddress; }
    public String getRejectReason() { return rejectReason; }
    public void setRejectReason(String rejectReason) { this.rejectReason = rejectReason; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public String getRequestId() { return requestId; }
    public void setRequestId(String requestId) { this.requestId = requestId; }
    public BigDecimal getSalesslipTurnover() { return salesslipTurnover; }
    public void setSalesslipTurnover(BigDecimal salesslipTurnover) { this.salesslipTurnover = salesslipTurnover; }
    public String getSchedule() { return schedule; }
    public void setSchedule(String schedule) { this.schedule = schedule; }
    public Byte getSignStatus() { return signStatus; }
    public void setSignStatus(Byte signStatus) { this.signStatus = signStatus; }
    public Date getStartBusinessTime() { return startBusinessTime; }
    public void setStartBusinessTime(Date startBusinessTime) { this.startBusinessTime = startBusinessTime; }
    public String getTelephone() { return telephone; }
    public void setTelephone(String telephone) { this.telephone = telephone; }
    public Date getUpdateTime() { return updateTime; }
    public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }
}
