/*
 * Plain bean: each private field has a getter that returns it and a setter that assigns it, with
 * no validation or conversion, so any value, null included, is kept exactly as given. Codes are
 * held as Byte or Integer, amounts as BigDecimal and times as Date.
 */
package com.brivinia.partner.platform.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record AgentAliPayMerchant.
 */
public class AgentAliPayMerchant {
    private Long id;
    private String address;
    private Long aliIsvId;
    private String applyId;
    private String auditImages;
    private String auditStatus;
    private String authLetter;
    private BigDecimal avgPrice;
    private String box;
    private String branchShopName;
    private String brandLogo;
    private String brandName;
    private String businessCertificate;
    private String businessCertificateExpires;
    private Date businessTime;
    private Long categoryId;
    private String cityCode;
    private String contactNumber;
    private Date createTime;
    private String districtCode;
    private String errorMsg;
    private Long implementId;
    private Integer isOperatingOnline;
    private String isvUid;
    private String latitude;
    private String licence;
    private String licenceCode;
    private String licenceExpires;
    private String licenceName;
    private String longitude;
    private String mainImage;
    private String mainShopName;
    private Long merchantId;
    private String noSmoking;
    private String notifyMobile;
    private String onlineUrl;
    private Byte openShopStatus;
    private String otherAuthorization;
    private String parking;
    private Integer payChannelId;
    private Byte payStatus;
    private String provinceCode;
    private String requestId;
    private Byte status;
    private String storeId;
    private Date updateTime;
    private String valueAdded;
    private String wifi;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public Long getAliIsvId() { return aliIsvId; }
    public void setAliIsvId(Long aliIsvId) { this.aliIsvId = aliIsvId; }
    public String getApplyId() { return applyId; }
    public void setApplyId(String applyId) { this.applyId = applyId; }
    public String getAuditImages() { return auditImages; }
    public void setAuditImages(String auditImages) { this.auditImages = auditImages; }
    public String getAuditStatus() { return auditStatus; }
    public void setAuditStatus(String auditStatus) { this.auditStatus = auditStatus; }
    public String getAuthLetter() { return authLetter; }
    public void setAuthLetter(String authLetter) { this.authLetter = authLetter; }
    public BigDecimal getAvgPrice() { return avgPrice; }
    public void setAvgPrice(BigDecimal avgPrice) { this.avgPrice = avgPrice; }
    public String getBox() { return box; }
    public void setBox(String box) { this.box = box; }
    public String getBranchShopName() { return branchShopName; }
    public void setBranchShopName(String branchShopName) { this.branchShopName = branchShopName; }
    public String getBrandLogo() { return brandLogo; }
    public void setBrandLogo(String brandLogo) { this.brandLogo = brandLogo; }
    public String getBrandName() { return brandName; }
    public void setBrandName(String brandName) { this.brandName = brandName; }
    public String getBusinessCertificate() { return businessCertificate; }
    public void setBusinessCertificate(String businessCertificate) { this.businessCertificate = businessCertificate; }
    public String getBusinessCertificateExpires() { return businessCertificateExpires; }
    public void setBusinessCertificateExpires(String businessCertificateExpires) { this.businessCertificateExpires = businessCertificateExpires; }
    public Date getBusinessTime() { return businessTime; }
    public void setBusinessTime(Date businessTime) { this.businessTime = businessTime; }
    public Long getCategoryId() { return categoryId; }
    public void setCategoryId(Long categoryId) { this.categoryId = categoryId; }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String cityCode) { this.cityCode = cityCode; }
    public String getContactNumber() { return contactNumber; }
    public void setContactNumber(String contactNumber) { this.contactNumber = contactNumber; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public String getDistrictCode() { return districtCode; }
    public void setDistrictCode(String districtCode) { this.districtCode = districtCode; }
    public String getErrorMsg() { return errorMsg; }
    public void setErrorMsg(String errorMsg) { this.errorMsg = errorMsg; }
    public Long getImplementId() { return implementId; }
    public void setImplementId(Long implementId) { this.implementId = implementId; }
    public Integer getIsOperatingOnline() { return isOperatingOnline; }
    public void setIsOperatingOnline(Integer isOperatingOnline) { this.isOperatingOnline = isOperatingOnline; }
    public String getIsvUid() { return isvUid; }
    public void setIsvUid(String isvUid) { this.isvUid = isvUid; }
    public String getLatitude() { return latitude; }
    public void setLatitude(String latitude) { this.latitude = latitude; }
    public String getLicence() { return licence; }
    public void setLicence(String licence) { this.licence = licence; }
    public String getLicenceCode() { return licenceCode; }
    public void setLicenceCode(String licenceCode) { this.licenceCode = licenceCode; }
    public String getLicenceExpires() { return licenceExpires; }
    public void setLicenceExpires(String licenceExpires) { this.licenceExpires = licenceExpires; }
    public String getLicenceName() { return licenceName; }
    public void setLicenceName(String licenceName) { this.licenceName = licenceName; }
    public String getLongitude() { return longitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }
    public String getMainImage() { return mainImage; }
    public void setMainImage(String mainImage) { this.mainImage = mainImage; }
    public String getMainShopName() { return mainShopName; }
    public void setMainShopName(String mainShopName) { this.mainShopName = mainShopName; }
    public Long getMerchantId() { return merchantId; }
    public void setMerchantId(Long merchantId) { this.merchantId = merchantId; }
    public String getNoSmoking() { return noSmoking; }
    public void setNoSmoking(String noSmoking) { this.noSmoking = noSmoking; }
    public String getNotifyMobile() { return notifyMobile; }
    public void setNotifyMobile(String notifyMobile) { this.notifyMobile = notifyMobile; }
    public String getOnlineUrl() { return onlineUrl; }
    public void setOnlineUrl(String onlineUrl) { this.onlineUrl = onlineUrl; }
    public Byte getOpenShopStatus() { return openShopStatus; }
    public void setOpenShopStatus(Byte openShopStatus) { this.openShopStatus = openShopStatus; }
    public String getOtherAuthorization() { return otherAuthorization; }
    public void setOtherAuthorization(String otherAuthorization) { this.otherAuthorization = otherAuthorization; }
    public String getParking() { return parking; }
    public void setParking(String parking) { this.parking = parking; }
    public Integer getPayChannelId() { return payChannelId; }
    public void setPayChannelId(Integer payChannelId) { this.payChannelId = payChannelId; }
    public Byte getPayStatus() { return payStatus; }
    public void setPayStatus(Byte payStatus) { this.payStatus = payStatus; }
    public String getProvinceCode() { return provinceCode; }
    public void setProvinceCode(String provinceCode) { this.provinceCode = provinceCode; }
    public String getRequestId() { return requestId; }
    public void setRequestId(String requestId) { this.requestId = requestId; }
    public Byte getStatus() { return status; }
    public void setStatus(Byte status) { this.status = status; }
    public String getStoreId() { return storeId; }
    public void setStoreId(String storeId) { this.storeId = storeId; }
    public Date getUpdateTime() { return updateTime; }
    public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }
    public String getValueAdded() { return valueAdded; }
    public void setValueAdded(String valueAdded) { this.valueAdded = valueAdded; }
    public String getWifi() { return wifi; }
    public void setWifi(String wifi) { this.wifi = wifi; }
}
