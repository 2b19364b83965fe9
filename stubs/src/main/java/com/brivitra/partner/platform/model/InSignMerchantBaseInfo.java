package com.brivitra.partner.platform.model;

import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InSignMerchantBaseInfo (table `sign_merchant_base_info`).
 */
public class InSignMerchantBaseInfo {
    private Long id;
    private Byte appOnline;
    private Byte appScene;
    private String bankAccountName;
    private String bankAccountNo;
    private Byte bankAccountType;
    private String bankCardFront;
    private String bankCity;
    private String bankClearNo;
    private String bankName;
    private String bankNo;
    private String bankProvince;
    private String businessLicenseImg;
    private String businessMerchantName;
    private String businessRegisteredAddress;
    private String businessRegisteredNumber;
    private Date businessTermBegin;
    private Date businessTermEnd;
    private Byte businessTermIsLong;
    private String certificateBackImg;
    private Date certificateBegin;
    private String certificateCode;
    private Date certificateEnd;
    private String certificateFrontImg;
    private Byte certificateHolderType;
    private Byte certificateIsLong;
    private String certificateName;
    private Byte certificateType;
    private String contactEmail;
    private String contactMobile;
    private String contactName;
    private String contactWxNumber;
    private Date createTime;
    private String industryLicensePhotoImg;
    private String lklAgreementImg;
    private String lklBizContent;
    private String lklMccCode;
    private Long managerId;
    private String merchantAddress;
    private String merchantCity;
    private String merchantDistrict;
    private Long merchantId;
    private String merchantProvince;
    private String merchantType;
    private String myBankDealType;
    private String myBankMccCode;
    private Byte offlineScene;
    private String organizationCode;
    private Date organizationCodeValidityPeriodBegin;
    private Date organizationCodeValidityPeriodEnd;
    private String organizationCodeValidityPeriodImg;
    private Byte organizationCodeValidityPeriodIsLong;
    private String personalPhotoImg;
    private Long registerId;
    private String servicePhoneNo;
    private String shortName;
    private String storeCashierImg;
    private String storeHeadImg;
    private String storeViewImg;
    private Date updateTime;
    private Byte websiteScene;
    private Byte wxPublicNumberScene;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Byte getAppOnline() { return appOnline; }
    public void setAppOnline(Byte appOnline) { this.appOnline = appOnline; }
    public Byte getAppScene() { return appScene; }
    public void setAppScene(Byte appScene) { this.appScene = appScene; }
    public String getBankAccountName() { return bankAccountName; }
    public void setBankAccountName(String bankAccountName) { this.bankAccountName = bankAccountName; }
    public String getBankAccountNo() { return bankAccountNo; }
    public void setBankAccountNo(String bankAccountNo) { this.bankAccountNo = bankAccountNo; }
    public Byte getBankAccountType() { return bankAccountType; }
    public void setBankAccountType(Byte bankAccountType) { this.bankAccountType = bankAccountType; }
    public String getBankCardFront() { return bankCardFront; }
    public void setBankCardFront(String bankCardFront) { this.bankCardFront = bankCardFront; }
    public String getBankCity() { return bankCity; }
    public void setBankCity(String bankCity) { this.bankCity = bankCity; }
    public String getBankClearNo() { return bankClearNo; }
    public void setBankClearNo(String bankClearNo) { this.bankClearNo = bankClearNo; }
    public String getBankName() { return bankName; }
    public void setBankName(String bankName) { this.bankName = bankName; }
    public String getBankNo() { return bankNo; }
    public void setBankNo(String bankNo) { this.bankNo = bankNo; }
    public String getBankProvince() { return bankProvince; }
    public void setBankProvince(String bankProvince) { this.bankProvince = bankProvince; }
    public String getBusinessLicenseImg() { return businessLicenseImg; }
    public void setBusinessLicenseImg(String businessLicenseImg) { this.businessLicenseImg = businessLicenseImg; }
    public String getBusinessMerchantName() { return businessMerchantName; }
    public void setBusinessMerchantName(String businessMerchantName) { this.businessMerchantName = businessMerchantName; }
    public String getBusinessRegisteredAddress() { return businessRegisteredAddress; }
    public void setBusinessRegisteredAddress(String businessRegisteredAddress) { this.businessRegisteredAddress = businessRegisteredAddress; }
    public String getBusinessRegisteredNumber() { return businessRegisteredNumber; }
    public void setBusinessRegisteredNumber(String businessRegisteredNumber) { this.businessRegisteredNumber = businessRegisteredNumber; }
    public Date getBusinessTermBegin() { return businessTermBegin; }
    public void setBusinessTermBegin(Date businessTermBegin) { this.businessTermBegin = businessTermBegin; }
    public Date getBusinessTermEnd() { return businessTermEnd; }
    public void setBusinessTermEnd(Date businessTermEnd) { this.businessTermEnd = businessTermEnd; }
    public Byte getBusinessTermIsLong() { return businessTermIsLong; }
    public void setBusinessTermIsLong(Byte businessTermIsLong) { this.businessTermIsLong = businessTermIsLong; }
    public String getCertificateBackImg() { return certificateBackImg; }
    public void setCertificateBackImg(String certificateBackImg) { this.certificateBackImg = certificateBackImg; }
    public Date getCertificateBegin() { return certificateBegin; }
    public void setCertificateBegin(Date certificateBegin) { this.certificateBegin = certificateBegin; }
    public String getCertificateCode() { return certificateCode; }
    public void setCertificateCode(String certificateCode) { this.certificateCode = certificateCode; }
    public Date getCertificateEnd() { return certificateEnd; }
    public void setCertificateEnd(Date certificateEnd) { this.certificateEnd = certificateEnd; }
    public String getCertificateFrontImg() { return certificateFrontImg; }
    public void setCertificateFrontImg(String certificateFrontImg) { this.certificateFrontImg = certificateFrontImg; }
    public Byte getCertificateHolderType() { return certificateHolderType; }
    public void setCertificateHolderType(Byte certificateHolderType) { this.certificateHolderType = certificateHolderType; }
    public Byte getCertificateIsLong() { return certificateIsLong; }
    public void setCertificateIsLong(Byte certificateIsLong) { this.certificateIsLong = certificateIsLong; }
    public String getCertificateName() { return certificateName; }
    public void setCertificateName(String certificateName) { this.certificateName = certificateName; }
    public Byte getCertificateType() { return certificateType; }
    public void setCertificateType(Byte certificateType) { this.certificateType = certificateType; }
    public String getContactEmail() { return contactEmail; }
    public void setContactEmail(String contactEmail) { this.contactEmail = contactEmail; }
    public String getContactMobile() { return contactMobile; }
    public void setContactMobile(String contactMobile) { this.contactMobile = contactMobile; }
    public String getContactName() { return contactName; }
    public void setContactName(String contactName) { this.contactName = contactName; }
    public String getContactWxNumber() { return contactWxNumber; }
    public void setContactWxNumber(String contactWxNumber) { this.contactWxNumber = contactWxNumber; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public String getIndustryLicensePhotoImg() { return industryLicensePhotoImg; }
    public void setIndustryLicensePhotoImg(String industryLicensePhotoImg) { this.industryLicensePhotoImg = industryLicensePhotoImg; }
    public String getLklAgreementImg() { return lklAgreementImg; }
    public void setLklAgreementImg(String lklAgreementImg) { this.lklAgreementImg = lklAgreementImg; }
    public String getLklBizContent() { return lklBizContent; }
    public void setLklBizContent(String lklBizContent) { this.lklBizContent = lklBizContent; }
    public String getLklMccCode() { return lklMccCode; }
    public void setLklMccCode(String lklMccCode) { this.lklMccCode = lklMccCode; }
    public Long getManagerId() { return managerId; }
    public void setManagerId(Long managerId) { this.managerId = managerId; }
    public String getMerchantAddress() { return merchantAddress; }
    public void setMerchantAddress(String merchantAddress) { this.merchantAddress = merchantAddress; }
    public String getMerchantCity() { return merchantCity; }
    public void setMerchantCity(String merchantCity) { this.merchantCity = merchantCity; }
    public String getMerchantDistrict() { return merchantDistrict; }
    public void setMerchantDistrict(String merchantDistrict) { this.merchantDistrict = merchantDistrict; }
    public Long getMerchantId() { return merchantId; }
    public void setMerchantId(Long merchantId) { this.merchantId = merchantId; }
    public String getMerchantProvince() { return merchantProvince; }
    public void setMerchantProvince(String merchantProvince) { this.merchantProvince = merchantProvince; }
    public String getMerchantType() { return merchantType; }
    public void setMerchantType(String merchantType) { this.merchantType = merchantType; }
    public String getMyBankDealType() { return myBankDealType; }
    public void setMyBankDealType(String myBankDealType) { this.myBankDealType = myBankDealType; }
    public String getMyBankMccCode() { return myBankMccCode; }
    public void setMyBankMccCode(String myBankMccCode) { this.myBankMccCode = myBankMccCode; }
    public Byte getOfflineScene() { return offlineScene; }
    public void setOfflineScene(Byte offlineScene) { this.offlineScene = offlineScene; }
    public String getOrganizationCode() { return organizationCode; }
    public void setOrganizationCode(String organizationCode) { this.organizationCode = organizationCode; }
    public Date getOrganizationCodeValidityPeriodBegin() { return organizationCodeValidityPeriodBegin; }
    public void setOrganizationCodeValidityPeriodBegin(Date organizationCodeValidityPeriodBegin) { this.organizationCodeValidityPeriodBegin = organizationCodeValidityPeriodBegin; }
    public Date getOrganizationCodeValidityPeriodEnd() { return organizationCodeValidityPeriodEnd; }
    public void setOrganizationCodeValidityPeriodEnd(Date organizationCodeValidityPeriodEnd) { this.organizationCodeValidityPeriodEnd = organizationCodeValidityPeriodEnd; }
    public String getOrganizationCodeValidityPeriodImg() { return organizationCodeValidityPeriodImg; }
    public void setOrganizationCodeValidityPeriodImg(String organizationCodeValidityPeriodImg) { this.organizationCodeValidityPeriodImg = organizationCodeValidityPeriodImg; }
    public Byte getOrganizationCodeValidityPeriodIsLong() { return organizationCodeValidityPeriodIsLong; }
    public void setOrganizationCodeValidityPeriodIsLong(Byte organizationCodeValidityPeriodIsLong) { this.organizationCodeValidityPeriodIsLong = organizationCodeValidityPeriodIsLong; }
    public String getPersonalPhotoImg() { return personalPhotoImg; }
    public void setPersonalPhotoImg(String personalPhotoImg) { this.personalPhotoImg = personalPhotoImg; }
    public Long getRegisterId() { return registerId; }
    public void setRegisterId(Long registerId) { this.registerId = registerId; }
    public String getServicePhoneNo() { return servicePhoneNo; }
    public void setServicePhoneNo(String servicePhoneNo) { this.servicePhoneNo = servicePhoneNo; }
    public String getShortName() { return shortName; }
    public void setShortName(String shortName) { this.shortName = shortName; }
    public String getStoreCashierImg() { return storeCashierImg; }
    public void setStoreCashierImg(String storeCashierImg) { this.storeCashierImg = storeCashierImg; }
    public String getStoreHeadImg() { return storeHeadImg; }
    public void setStoreHeadImg(String storeHeadImg) { this.storeHeadImg = storeHeadImg; }
    public String getStoreViewImg() { return storeViewImg; }
    public void setStoreViewImg(String storeViewImg) { this.storeViewImg = storeViewImg; }
    public Date getUpdateTime() { return updateTime; }
    public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }
    public Byte getWebsiteScene() { return websiteScene; }
    public void setWebsiteScene(Byte websiteScene) { this.websiteScene = websiteScene; }
    public Byte getWxPublicNumberScene() { return wxPublicNumberScene; }
    public void setWxPublicNumberScene(Byte wxPublicNumberScene) { this.wxPublicNumberScene = wxPublicNumberScene; }
}
