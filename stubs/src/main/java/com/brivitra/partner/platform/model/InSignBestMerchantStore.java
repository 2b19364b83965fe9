package com.brivitra.partner.platform.model;

import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InSignBestMerchantStore (table `sign_best_merchant_store`).
 */
public class InSignBestMerchantStore {
    private Long id;
    private String attributionGrid;
    private String baiduGpsAddress;
    private String businessLicenseAddress;
    private String campusName;
    private String careerType;
    private String careerTypeName;
    private Date createTime;
    private String doorPhoto;
    private String gpsAddress;
    private String interiorPhoto;
    private String machinePlacementPhoto;
    private Long merchantId;
    private String operatingOrganization;
    private String provinceStoreName;
    private String qrcodePhoto;
    private String storeAddress;
    private String storeAddressName;
    private Integer storeArea;
    private String storeName;
    private String storeSimpleName;
    private String tenxunGpsAddress;
    private String townshipVillage;
    private Date updateTime;
    private Integer yesNoCampus;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getAttributionGrid() { return attributionGrid; }
    public void setAttributionGrid(String attributionGrid) { this.attributionGrid = attributionGrid; }
    public String getBaiduGpsAddress() { return baiduGpsAddress; }
    public void setBaiduGpsAddress(String baiduGpsAddress) { this.baiduGpsAddress = baiduGpsAddress; }
    public String getBusinessLicenseAddress() { return businessLicenseAddress; }
    public void setBusinessLicenseAddress(String businessLicenseAddress) { this.businessLicenseAddress = businessLicenseAddress; }
    public String getCampusName() { return campusName; }
    public void setCampusName(String campusName) { this.campusName = campusName; }
    public String getCareerType() { return careerType; }
    public void setCareerType(String careerType) { this.careerType = careerType; }
    public String getCareerTypeName() { return careerTypeName; }
    public void setCareerTypeName(String careerTypeName) { this.careerTypeName = careerTypeName; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public String getDoorPhoto() { return doorPhoto; }
    public void setDoorPhoto(String doorPhoto) { this.doorPhoto = doorPhoto; }
    public String getGpsAddress() { return gpsAddress; }
    public void setGpsAddress(String gpsAddress) { this.gpsAddress = gpsAddress; }
    public String getInteriorPhoto() { return interiorPhoto; }
    public void setInteriorPhoto(String interiorPhoto) { this.interiorPhoto = interiorPhoto; }
    public String getMachinePlacementPhoto() { return machinePlacementPhoto; }
    public void setMachinePlacementPhoto(String machinePlacementPhoto) { this.machinePlacementPhoto = machinePlacementPhoto; }
    public Long getMerchantId() { return merchantId; }
    public void setMerchantId(Long merchantId) { this.merchantId = merchantId; }
    public String getOperatingOrganization() { return operatingOrganization; }
    public void setOperatingOrganization(String operatingOrganization) { this.operatingOrganization = operatingOrganization; }
    public String getProvinceStoreName() { return provinceStoreName; }
    public void setProvinceStoreName(String provinceStoreName) { this.provinceStoreName = provinceStoreName; }
    public String getQrcodePhoto() { return qrcodePhoto; }
    public void setQrcodePhoto(String qrcodePhoto) { this.qrcodePhoto = qrcodePhoto; }
    public String getStoreAddress() { return storeAddress; }
    public void setStoreAddress(String storeAddress) { this.storeAddress = storeAddress; }
    public String getStoreAddressName() { return storeAddressName; }
    public void setStoreAddressName(String storeAddressName) { this.storeAddressName = storeAddressName; }
    public Integer getStoreArea() { return storeArea; }
    public void setStoreArea(Integer storeArea) { this.storeArea = storeArea; }
    public String getStoreName() { return storeName; }
    public void setStoreName(String storeName) { this.storeName = storeName; }
    public String getStoreSimpleName() { return storeSimpleName; }
    public void setStoreSimpleName(String storeSimpleName) { this.storeSimpleName = storeSimpleName; }
    public String getTenxunGpsAddress() { return tenxunGpsAddress; }
    public void setTenxunGpsAddress(String tenxunGpsAddress) { this.tenxunGpsAddress = tenxunGpsAddress; }
    public String getTownshipVillage() { return townshipVillage; }
    public void setTownshipVillage(String townshipVillage) { this.townshipVillage = townshipVillage; }
    public Date getUpdateTime() { return updateTime; }
    public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }
    public Integer getYesNoCampus() { return yesNoCampus; }
    public void setYesNoCampus(Integer yesNoCampus) { this.yesNoCampus = yesNoCampus; }
}
