package com.brivitra.partner.platform.model;

/**
 * Stand-in for the maker's partner-platform data-access library: record with the long columns, InWXPayMerchantWithBLOBs (table `wx_pay_merchant`).
 */
public class InWXPayMerchantWithBLOBs extends InWXPayMerchant {
    private String accountBank;
    private String accountBankBranch;
    private String accountBankBranchNo;
    private String accountBankFullName;
    private String accountName;
    private String accountNumber;
    private String accountType;
    private Integer accountVerificationStatus;
    private Integer agreementSignedStatus;
    private String appDownloadAddress;
    private String appScreenShot;
    private String applymentId;
    private String bankCardFront;
    private String beginConstract;
    private String bizAddressCode;
    private String bizStoreName;
    private String bizSubAppid;
    private String businessAdditionMsg;
    private String businessCode;
    private String businessLicense;
    private String businessScope;
    private String category;
    private String categoryFullName;
    private String certCopy;
    private String certNumber;
    private String certType;
    private String certificateLetterCopy;
    private String certificateNumber;
    private String cityOfAccountBank;
    private String cityOfAccountBankFullName;
    private String contact;
    private String corporateRegistrationCertificate;
    private Integer dataAuditStatus;
    private String email;
    private String goodDescription;
    private String houseSaling;
    private String idCardNumber;
    private String indoorPic;
    private String merchantAppId;
    private String merchantName;
    private String merchantSimpleName;
    private String miniProgramScreenShot;
    private String mobilePhone;
    private String nameOfCertificateHolder;
    private String organisationCodeCertificate;
    private String organizationCode;
    private String organizationCodeScanningPart;
    private String others;
    private String photocopy;
    private String photocopyOfCertificate;
    private String photocopyOfCertificateBack;
    private String projectPlanning;
    private String publicNumberScreenShot;
    private String refundApply;
    private String registerNumber;
    private String registeredAddress;
    private String serviceTelephone;
    private String signUrl;
    private String specialQualification;
    private String storeAddress;
    private String storeEntrancePic;
    private String subCorpId;
    private String typeOfCertificate;
    private String useLand;
    private String usePlanning;
    private String webAuthorisation;
    private String website;
    private String weworkPics;
    private String wxPublicNumberName;

    public String getAccountBank() { return accountBank; }
    public void setAccountBank(String accountBank) { this.accountBank = accountBank; }
    public String getAccountBankBranch() { return accountBankBranch; }
    public void setAccountBankBranch(String accountBankBranch) { this.accountBankBranch = accountBankBranch; }
    public String getAccountBankBranchNo() { return accountBankBranchNo; }
    public void setAccountBankBranchNo(String accountBankBranchNo) { this.accountBankBranchNo = accountBankBranchNo; }
    public String getAccountBankFullName() { return accountBankFullName; }
    public void setAccountBankFullName(String accountBankFullName) { this.accountBankFullName = accountBankFullName; }
    public String getAccountName() { return accountName; }
    public void setAccountName(String accountName) { this.accountName = accountName; }
    public String getAccountNumber() { return accountNumber; }
    public void setAccountNumber(String accountNumber) { this.accountNumber = accountNumber; }
    public String getAccountType() { return accountType; }
    public void setAccountType(String accountType) { this.accountType = accountType; }
    public Integer getAccountVerificationStatus() { return accountVerificationStatus; }
    public void setAccountVerificationStatus(Integer accountVerificationStatus) { this.accountVerificationStatus = accountVerificationStatus; }
    public Integer getAgreementSignedStatus() { return agreementSignedStatus; }
    public void setAgreementSignedStatus(Integer agreementSignedStatus) { this.agreementSignedStatus = agreementSignedStatus; }
    public String getAppDownloadAddress() { return appDownloadAddress; }
    public void setAppDownloadAddress(String appDownloadAddress) { this.appDownloadAddress = appDownloadAddress; }
    public String getAppScreenShot() { return appScreenShot; }
    public void setAppScreenShot(String appScreenShot) { this.appScreenShot = appScreenShot; }
    public String getApplymentId() { return applymentId; }
    public void setApplymentId(String applymentId) { this.applymentId = applymentId; }
    public String getBankCardFront() { return bankCardFront; }
    public void setBankCardFront(String bankCardFront) { this.bankCardFront = bankCardFront; }
    public String getBeginConstract() { return beginConstract; }
    public void setBeginConstract(String beginConstract) { this.beginConstract = beginConstract; }
    public String getBizAddressCode() { return bizAddressCode; }
    public void setBizAddressCode(String bizAddressCode) { this.bizAddressCode = bizAddressCode; }
    public String getBizStoreName() { return bizStoreName; }
    public void setBizStoreName(String bizStoreName) { this.bizStoreName = bizStoreName; }
    public String getBizSubAppid() { return bizSubAppid; }
    public void setBizSubAppid(String bizSubAppid) { this.bizSubAppid = bizSubAppid; }
    public String getBusinessAdditionMsg() { return businessAdditionMsg; }
    public void setBusinessAdditionMsg(String businessAdditionMsg) { this.businessAdditionMsg = businessAdditionMsg; }
    public String getBusinessCode() { return businessCode; }
    public void setBusinessCode(String businessCode) { this.businessCode = businessCode; }
    public String getBusinessLicense() { return businessLicense; }
    public void setBusinessLicense(String businessLicense) { this.businessLicense = businessLicense; }
    public String getBusinessScope() { return businessScope; }
    public void setBusinessScope(String businessScope) { this.businessScope = businessScope; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getCategoryFullName() { return categoryFullName; }
    public void setCategoryFullName(String categoryFullName) { this.categoryFullName = categoryFullName; }
    public String getCertCopy() { return certCopy; }
    public void setCertCopy(String certCopy) { this.certCopy = certCopy; }
    public String getCertNumber() { return certNumber; }
    public void setCertNumber(String certNumber) { this.certNumber = certNumber; }
    public String getCertType() { return certType; }
    public void setCertType(String certType) { this.certType = certType; }
    public String getCertificateLetterCopy() { return certificateLetterCopy; }
    public void setCertificateLetterCopy(String certificateLetterCopy) { this.certificateLetterCopy = certificateLetterCopy; }
    public String getCertificateNumber() { return certificateNumber; }
    public void setCertificateNumber(String certificateNumber) { this.certificateNumber = certificateNumber; }
    public String getCityOfAccountBank() { return cityOfAccountBank; }
    public void setCityOfAccountBank(String cityOfAccountBank) { this.cityOfAccountBank = cityOfAccountBank; }
    public String getCityOfAccountBankFullName() { return cityOfAccountBankFullName; }
    public void setCityOfAccountBankFullName(String cityOfAccountBankFullName) { this.cityOfAccountBankFullName = cityOfAccountBankFullName; }
    public String getContact() { return contact; }
    public void setContact(String contact) { this.contact = contact; }
    public String getCorporateRegistrationCertificate() { return corporateRegistrationCertificate; }
    public void setCorporateRegistrationCertificate(String corporateRegistrationCertificate) { this.corporateRegistrationCertificate = corporateRegistrationCertificate; }
    public Integer getDataAuditStatus() { return dataAuditStatus; }
    public void setDataAuditStatus(Integer dataAuditStatus) { this.dataAuditStatus = dataAuditStatus; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getGoodDescription() { return goodDescription; }
    public void setGoodDescription(String goodDescription) { this.goodDescription = goodDescription; }
    public String getHouseSaling() { return houseSaling; }
    public void setHouseSaling(String houseSaling) { this.houseSaling = houseSaling; }
    public String getIdCardNumber() { return idCardNumber; }
    public void setIdCardNumber(String idCardNumber) { this.idCardNumber = idCardNumber; }
    public String getIndoorPic() { return indoorPic; }
    public void setIndoorPic(String indoorPic) { this.indoorPic = indoorPic; }
    public String getMerchantAppId() { return merchantAppId; }
    public void setMerchantAppId(String merchantAppId) { this.merchantAppId = merchantAppId; }
    public String getMerchantName() { return merchantName; }
    public void setMerchantName(String merchantName) { this.merchantName = merchantName; }
    public String getMerchantSimpleName() { return merchantSimpleName; }
    public void setMerchantSimpleName(String merchantSimpleName) { this.merchantSimpleName = merchantSimpleName; }
    public String getMiniProgramScreenShot() { return miniProgramScreenShot; }
    public void setMiniProgramScreenShot(String miniProgramScreenShot) { this.miniProgramScreenShot = miniProgramScreenShot; }
    public String getMobilePhone() { return mobilePhone; }
    public void setMobilePhone(String mobilePhone) { this.mobilePhone = mobilePhone; }
    public String getNameOfCertificateHolder() { return nameOfCertificateHolder; }
    public void setNameOfCertificateHolder(String nameOfCertificateHolder) { this.nameOfCertificateHolder = nameOfCertificateHolder; }
    public String getOrganisationCodeCertificate() { return organisationCodeCertificate; }
    public void setOrganisationCodeCertificate(String organisationCodeCertificate) { this.organisationCodeCertificate = organisationCodeCertificate; }
    public String getOrganizationCode() { return organizationCode; }
    public void setOrganizationCode(String organizationCode) { this.organizationCode = organizationCode; }
    public String getOrganizationCodeScanningPart() { return organizationCodeScanningPart; }
    public void setOrganizationCodeScanningPart(String organizationCodeScanningPart) { this.organizationCodeScanningPart = organizationCodeScanningPart; }
    public String getOthers() { return others; }
    public void setOthers(String others) { this.others = others; }
    public String getPhotocopy() { return photocopy; }
    public void setPhotocopy(String photocopy) { this.photocopy = photocopy; }
    public String getPhotocopyOfCertificate() { return photocopyOfCertificate; }
    public void setPhotocopyOfCertificate(String photocopyOfCertificate) { this.photocopyOfCertificate = photocopyOfCertificate; }
    public String getPhotocopyOfCertificateBack() { return photocopyOfCertificateBack; }
    public void setPhotocopyOfCertificateBack(String photocopyOfCertificateBack) { this.photocopyOfCertificateBack = photocopyOfCertificateBack; }
    public String getProjectPlanning() { return projectPlanning; }
    public void setProjectPlanning(String projectPlanning) { this.projectPlanning = projectPlanning; }
    public String getPublicNumberScreenShot() { return publicNumberScreenShot; }
    public void setPublicNumberScreenShot(String publicNumberScreenShot) { this.publicNumberScreenShot = publicNumberScreenShot; }
    public String getRefundApply() { return refundApply; }
    public void setRefundApply(String refundApply) { this.refundApply = refundApply; }
    public String getRegisterNumber() { return registerNumber; }
    public void setRegisterNumber(String registerNumber) { this.registerNumber = registerNumber; }
    public String getRegisteredAddress() { return registeredAddress; }
    public void setRegisteredAddress(String registeredAddress) { this.registeredAddress = registeredAddress; }
    public String getServiceTelephone() { return serviceTelephone; }
    public void setServiceTelephone(String serviceTelephone) { this.serviceTelephone = serviceTelephone; }
    public String getSignUrl() { return signUrl; }
    public void setSignUrl(String signUrl) { this.signUrl = signUrl; }
    public String getSpecialQualification() { return specialQualification; }
    public void setSpecialQualification(String specialQualification) { this.specialQualification = specialQualification; }
    public String getStoreAddress() { return storeAddress; }
    public void setStoreAddress(String storeAddress) { this.storeAddress = storeAddress; }
    public String getStoreEntrancePic() { return storeEntrancePic; }
    public void setStoreEntrancePic(String storeEntrancePic) { this.storeEntrancePic = storeEntrancePic; }
    public String getSubCorpId() { return subCorpId; }
    public void setSubCorpId(String subCorpId) { this.subCorpId = subCorpId; }
    public String getTypeOfCertificate() { return typeOfCertificate; }
    public void setTypeOfCertificate(String typeOfCertificate) { this.typeOfCertificate = typeOfCertificate; }
    public String getUseLand() { return useLand; }
    public void setUseLand(String useLand) { this.useLand = useLand; }
    public String getUsePlanning() { return usePlanning; }
    public void setUsePlanning(String usePlanning) { this.usePlanning = usePlanning; }
    public String getWebAuthorisation() { return webAuthorisation; }
    public void setWebAuthorisation(String webAuthorisation) { this.webAuthorisation = webAuthorisation; }
    public String getWebsite() { return website; }
    public void setWebsite(String website) { this.website = website; }
    public String getWeworkPics() { return weworkPics; }
    public void setWeworkPics(String weworkPics) { this.weworkPics = weworkPics; }
    public String getWxPublicNumberName() { return wxPublicNumberName; }
    public void setWxPublicNumberName(String wxPublicNumberName) { this.wxPublicNumberName = wxPublicNumberName; }
}
