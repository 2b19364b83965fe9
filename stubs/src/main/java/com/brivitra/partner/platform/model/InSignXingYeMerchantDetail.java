package com.brivitra.partner.platform.model;

import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InSignXingYeMerchantDetail (table `sign_xing_ye_merchant_detail`).
 */
public class InSignXingYeMerchantDetail {
    private Long id;
    private String address;
    private String businessLicense;
    private String city;
    private String county;
    private Date createTime;
    private String customerPhone;
    private String email;
    private Byte encrypted;
    private String errMsg;
    private String idCode;
    private String indentityPhoto;
    private String indentityPhotoOss;
    private String indentityPhotoUrl;
    private Long industrId;
    private String legalPerson;
    private String licensePhoto;
    private String licensePhotoOss;
    private String licensePhotoUrl;
    private Long merchantId;
    private String merchantShortName;
    private String orgPhoto;
    private String orgPhotoOss;
    private String orgPhotoUrl;
    private Long payChannelId;
    private String principal;
    private String principalMobile;
    private String protocolPhoto;
    private String protocolPhotoOss;
    private String protocolPhotoUrl;
    private String province;
    private Byte status;
    private String tel;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getBusinessLicense() { return businessLicense; }
    public void setBusinessLicense(String businessLicense) { this.businessLicense = businessLicense; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getCounty() { return county; }
    public void setCounty(String county) { this.county = county; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public String getCustomerPhone() { return customerPhone; }
    public void setCustomerPhone(String customerPhone) { this.customerPhone = customerPhone; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public Byte getEncrypted() { return encrypted; }
    public void setEncrypted(Byte encrypted) { this.encrypted = encrypted; }
    public String getErrMsg() { return errMsg; }
    public void setErrMsg(String errMsg) { this.errMsg = errMsg; }
    public String getIdCode() { return idCode; }
    public void setIdCode(String idCode) { this.idCode = idCode; }
    public String getIndentityPhoto() { return indentityPhoto; }
    public void setIndentityPhoto(String indentityPhoto) { this.indentityPhoto = indentityPhoto; }
    public String getIndentityPhotoOss() { return indentityPhotoOss; }
    public void setIndentityPhotoOss(String indentityPhotoOss) { this.indentityPhotoOss = indentityPhotoOss; }
    public String getIndentityPhotoUrl() { return indentityPhotoUrl; }
    public void setIndentityPhotoUrl(String indentityPhotoUrl) { this.indentityPhotoUrl = indentityPhotoUrl; }
    public Long getIndustrId() { return industrId; }
    public void setIndustrId(Long industrId) { this.industrId = industrId; }
    public String getLegalPerson() { return legalPerson; }
    public void setLegalPerson(String legalPerson) { this.legalPerson = legalPerson; }
    public String getLicensePhoto() { return licensePhoto; }
    public void setLicensePhoto(String licensePhoto) { this.licensePhoto = licensePhoto; }
    public String getLicensePhotoOss() { return licensePhotoOss; }
    public void setLicensePhotoOss(String licensePhotoOss) { this.licensePhotoOss = licensePhotoOss; }
    public String getLicensePhotoUrl() { return licensePhotoUrl; }
    public void setLicensePhotoUrl(String licensePhotoUrl) { this.licensePhotoUrl = licensePhotoUrl; }
    public Long getMerchantId() { return merchantId; }
    public void setMerchantId(Long merchantId) { this.merchantId = merchantId; }
    public String getMerchantShortName() { return merchantShortName; }
    public void setMerchantShortName(String merchantShortName) { this.merchantShortName = merchantShortName; }
    public String getOrgPhoto() { return orgPhoto; }
    public void setOrgPhoto(String orgPhoto) { this.orgPhoto = orgPhoto; }
    public String getOrgPhotoOss() { return orgPhotoOss; }
    public void setOrgPhotoOss(String orgPhotoOss) { this.orgPhotoOss = orgPhotoOss; }
    public String getOrgPhotoUrl() { return orgPhotoUrl; }
    public void setOrgPhotoUrl(String orgPhotoUrl) { this.orgPhotoUrl = orgPhotoUrl; }
    public Long getPayChannelId() { return payChannelId; }
    public void setPayChannelId(Long payChannelId) { this.payChannelId = payChannelId; }
    public String getPrincipal() { return principal; }
    public void setPrincipal(String principal) { this.principal = principal; }
    public String getPrincipalMobile() { return principalMobile; }
    public void setPrincipalMobile(String principalMobile) { this.principalMobile = principalMobile; }
    public String getProtocolPhoto() { return protocolPhoto; }
    public void setProtocolPhoto(String protocolPhoto) { this.protocolPhoto = protocolPhoto; }
    public String getProtocolPhotoOss() { return protocolPhotoOss; }
    public void setProtocolPhotoOss(String protocolPhotoOss) { this.protocolPhotoOss = protocolPhotoOss; }
    public String getProtocolPhotoUrl() { return protocolPhotoUrl; }
    public void setProtocolPhotoUrl(String protocolPhotoUrl) { this.protocolPhotoUrl = protocolPhotoUrl; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public Byte getStatus() { return status; }
    public void setStatus(Byte status) { this.status = status; }
    public String getTel() { return tel; }
    public void setTel(String tel) { this.tel = tel; }
}
