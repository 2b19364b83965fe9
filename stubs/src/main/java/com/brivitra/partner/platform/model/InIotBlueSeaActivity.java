package com.brivitra.partner.platform.model;

import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InIotBlueSeaActivity (table `iot_blue_sea_activity`).
 */
public class InIotBlueSeaActivity {
    private Long id;
    private String address;
    private String aliMerchantUserId;
    private String businessLicense;
    private String businessLicenseUrl;
    private Integer city;
    private Date createTime;
    private Integer district;
    private String failReason;
    private String foodBusinessLicense;
    private String foodBusinessLicenseUrl;
    private String foodCirculationLicense;
    private String foodCirculationLicenseUrl;
    private String foodHygieneLicense;
    private String foodHygieneLicenseUrl;
    private String foodProductionLicense;
    private String foodProductionLicenseUrl;
    private String foodServiceLicence;
    private String foodServiceLicenceUrl;
    private Long iotCategoryId;
    private Byte isDeleted;
    private Byte isDirected;
    private Long merchantId;
    private String orderId;
    private Integer province;
    private String shopIndoorPhoto;
    private String shopIndoorPhotoUrl;
    private String shopOutPhoto;
    private String shopOutPhotoUrl;
    private Byte status;
    private String tobaccoBrandLicense;
    private String tobaccoBrandLicenseUrl;
    private Date updateTime;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getAliMerchantUserId() { return aliMerchantUserId; }
    public void setAliMerchantUserId(String aliMerchantUserId) { this.aliMerchantUserId = aliMerchantUserId; }
    public String getBusinessLicense() { return businessLicense; }
    public void setBusinessLicense(String businessLicense) { this.businessLicense = businessLicense; }
    public String getBusinessLicenseUrl() { return businessLicenseUrl; }
    public void setBusinessLicenseUrl(String businessLicenseUrl) { this.businessLicenseUrl = businessLicenseUrl; }
    public Integer getCity() { return city; }
    public void setCity(Integer city) { this.city = city; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public Integer getDistrict() { return district; }
    public void setDistrict(Integer district) { this.district = district; }
    public String getFailReason() { return failReason; }
    public void setFailReason(String failReason) { this.failReason = failReason; }
    public String getFoodBusinessLicense() { return foodBusinessLicense; }
    public void setFoodBusinessLicense(String foodBusinessLicense) { this.foodBusinessLicense = foodBusinessLicense; }
    public String getFoodBusinessLicenseUrl() { return foodBusinessLicenseUrl; }
    public void setFoodBusinessLicenseUrl(String foodBusinessLicenseUrl) { this.foodBusinessLicenseUrl = foodBusinessLicenseUrl; }
    public String getFoodCirculationLicense() { return foodCirculationLicense; }
    public void setFoodCirculationLicense(String foodCirculationLicense) { this.foodCirculationLicense = foodCirculationLicense; }
    public String getFoodCirculationLicenseUrl() { return foodCirculationLicenseUrl; }
    public void setFoodCirculationLicenseUrl(String foodCirculationLicenseUrl) { this.foodCirculationLicenseUrl = foodCirculationLicenseUrl; }
    public String getFoodHygieneLicense() { return foodHygieneLicense; }
    public void setFoodHygieneLicense(String foodHygieneLicense) { this.foodHygieneLicense = foodHygieneLicense; }
    public String getFoodHygieneLicenseUrl() { return foodHygieneLicenseUrl; }
    public void setFoodHygieneLicenseUrl(String foodHygieneLicenseUrl) { this.foodHygieneLicenseUrl = foodHygieneLicenseUrl; }
    public String getFoodProductionLicense() { return foodProductionLicense; }
    public void setFoodProductionLicense(String foodProductionLicense) { this.foodProductionLicense = foodProductionLicense; }
    public String getFoodProductionLicenseUrl() { return foodProductionLicenseUrl; }
    public void setFoodProductionLicenseUrl(String foodProductionLicenseUrl) { this.foodProductionLicenseUrl = foodProductionLicenseUrl; }
    public String getFoodServiceLicence() { return foodServiceLicence; }
    public void setFoodServiceLicence(String foodServiceLicence) { this.foodServiceLicence = foodServiceLicence; }
    public String getFoodServiceLicenceUrl() { return foodServiceLicenceUrl; }
    public void setFoodServiceLicenceUrl(String foodServiceLicenceUrl) { this.foodServiceLicenceUrl = foodServiceLicenceUrl; }
    public Long getIotCategoryId() { return iotCategoryId; }
    public void setIotCategoryId(Long iotCategoryId) { this.iotCategoryId = iotCategoryId; }
    public Byte getIsDeleted() { return isDeleted; }
    public void setIsDeleted(Byte isDeleted) { this.isDeleted = isDeleted; }
    public Byte getIsDirected() { return isDirected; }
    public void setIsDirected(Byte isDirected) { this.isDirected = isDirected; }
    public Long getMerchantId() { return merchantId; }
    public void setMerchantId(Long merchantId) { this.merchantId = merchantId; }
    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public Integer getProvince() { return province; }
    public void setProvince(Integer province) { this.province = province; }
    public String getShopIndoorPhoto() { return shopIndoorPhoto; }
    public void setShopIndoorPhoto(String shopIndoorPhoto) { this.shopIndoorPhoto = shopIndoorPhoto; }
    public String getShopIndoorPhotoUrl() { return shopIndoorPhotoUrl; }
    public void setShopIndoorPhotoUrl(String shopIndoorPhotoUrl) { this.shopIndoorPhotoUrl = shopIndoorPhotoUrl; }
    public String getShopOutPhoto() { return shopOutPhoto; }
    public void setShopOutPhoto(String shopOutPhoto) { this.shopOutPhoto = shopOutPhoto; }
    public String getShopOutPhotoUrl() { return shopOutPhotoUrl; }
    public void setShopOutPhotoUrl(String shopOutPhotoUrl) { this.shopOutPhotoUrl = shopOutPhotoUrl; }
    public Byte getStatus() { return status; }
    public void setStatus(Byte status) { this.status = status; }
    public String getTobaccoBrandLicense() { return tobaccoBrandLicense; }
    public void setTobaccoBrandLicense(String tobaccoBrandLicense) { this.tobaccoBrandLicense = tobaccoBrandLicense; }
    public String getTobaccoBrandLicenseUrl() { return tobaccoBrandLicenseUrl; }
    public void setTobaccoBrandLicenseUrl(String tobaccoBrandLicenseUrl) { this.tobaccoBrandLicenseUrl = tobaccoBrandLicenseUrl; }
    public Date getUpdateTime() { return updateTime; }
    public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }
}
