/*
 * Models one store being onboarded to the payment channel, tied to a merchant by MerchantId and
 * holding descriptive fields, addresses, photo references and two coordinate strings. A new store
 * is made with the Long-id constructor, and updateStore overwrites its editable fields.
 * setGPSAddress fills baiduGpsAddress and tenxunGpsAddress by calling GPSAddressUtil once per type
 * and extracting the location node from each JSON reply with getlngPath. The MerchantId
 * constructor restores a stored store with its saved times. updateStore does not touch the two
 * coordinate fields, so refreshing them is a separate setGPSAddress call.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.commons.GPSAddressUtil;
import com.brivitra.dddbase.Entity;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Date;

/**
 * 翼支付入驻门店实体
 */
@Deprecated
public class SignBestMerchantStore extends Entity<SignBestMerchantStoreId> {
    /**
     * 聚合根商户id
     */
    private MerchantId merchantId;
    /**
     * 门店名称
     */
    private String storeName;
    /**
     * 门店简称
     */
    private String storeSimpleName;
    /**
     * 省内门店名称
     */
    private String provinceStoreName;
    /**
     * 归属网格
     */
    private String attributionGrid;
    /**
     * 门店面积
     */
    private Integer storeArea;
    /**
     * 所属行业
     */
    private String careerType;
    /**
     * 行属机构
     */
    private String operatingOrganization;
    /**
     * 是否校区：0否1是
     */
    private Integer yesNoCampus;
    /**
     * 校区名称
     */
    private String campusName;
    /**
     * 门店地址
     */
    private String storeAddress;
    /**
     * 乡镇名称
     */
    private String townshipVillage;
    /**
     * 营业执照地址
     */
    private String businessLicenseAddress;
    /**
     * GPS经纬度
     */
    private String gpsAddress;
    /**
     * baiduGPS经纬度
     */
    private String baiduGpsAddress;
    /**
     * tenxunGPS经纬度
     */
    private String tenxunGpsAddress;
    /**
     * 门头照
     */
    private String doorPhoto;
    /**
     * 内景图
     */
    private String interiorPhoto;
    /**
     * 机具摆放照
     */
    private String machinePlacementPhoto;
    /**
     * 二维码图片
     */
    private String qrcodePhoto;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 修改时间
     */
    private Date updateTime;

    /**
     * Creates a new store. Unlike updateStore, it takes baiduGpsAddress and tenxunGpsAddress
     * directly from its arguments, so a caller can pass values already obtained or leave them null
     * and fill them later with setGPSAddress.
     */
    public SignBestMerchantStore(Long merchantId, String storeName, String storeSimpleName, String provinceStoreName, String attributionGrid, Integer storeArea, String careerType, String operatingOrganization, Integer yesNoCampus, String campusName, String storeAddress, String townshipVillage, String businessLicenseAddress, String gpsAddress, String baiduGpsAddress, String tenxunGpsAddress, String doorPhoto, String interiorPhoto, String machinePlacementPhoto, String qrcodePhoto) {
        // The raw Long is wrapped here, whereas the restore constructor receives a ready
        // MerchantId.
        this.merchantId = new MerchantId(merchantId);
        this.storeName = storeName;
        this.storeSimpleName = storeSimpleName;
        this.provinceStoreName = provinceStoreName;
        this.attributionGrid = attributionGrid;
        this.storeArea = storeArea;
        this.careerType = careerType;
        this.operatingOrganization = operatingOrganization;
        this.yesNoCampus = yesNoCampus;
        this.campusName = campusName;
        this.storeAddress = storeAddress;
        this.townshipVillage = townshipVillage;
        this.gpsAddress = gpsAddress;
        this.businessLicenseAddress = businessLicenseAddress;
        this.baiduGpsAddress = baiduGpsAddress;
        this.tenxunGpsAddress = tenxunGpsAddress;
        this.doorPhoto = doorPhoto;
        this.interiorPhoto = interiorPhoto;
        this.machinePlacementPhoto = machinePlacementPhoto;
        this.qrcodePhoto = qrcodePhoto;
        // Both times start at the moment of creation. Each gets its own Date, so they can differ
        // by a millisecond.
        this.createTime = new Date();
        this.updateTime = new Date();
    }

    /**
     * 修改资料
     */
    public void updateStore(Long merchantId, String storeName, String storeSimpleName, String provinceStoreName, String attributionGrid, Integer storeArea, String careerType, String operatingOrganization, Integer yesNoCampus, String campusName, String storeAddress, String townshipVillage, String businessLicenseAddress, String gpsAddress, String doorPhoto, String interiorPhoto, String machinePlacementPhoto, String qrcodePhoto) {
        // Replaces every editable field with the arguments, nulls included, so callers must pass
        // the full current set of values rather than only the changed ones. baiduGpsAddress,
        // tenxunGpsAddress and createTime are left as they were.
        this.merchantId = new MerchantId(merchantId);
        this.storeName = storeName;
        this.storeSimpleName = storeSimpleName;
        this.provinceStoreName = provinceStoreName;
        this.attributionGrid = attributionGrid;
        this.storeArea = storeArea;
        this.careerType = careerType;
        this.operatingOrganization = operatingOrganization;
        this.yesNoCampus = yesNoCampus;
        this.campusName = campusName;
        this.storeAddress = storeAddress;
        this.townshipVillage = townshipVillage;
        this.businessLicenseAddress = businessLicenseAddress;
        this.gpsAddress = gpsAddress;
        this.doorPhoto = doorPhoto;
        this.interiorPhoto = interiorPhoto;
        this.machinePlacementPhoto = machinePlacementPhoto;
        this.qrcodePhoto = qrcodePhoto;
        // Only updateTime is refreshed. setGPSAddress does not change it, so a coordinate refresh
        // on its own leaves the update time unchanged.
        this.updateTime = new Date();
    }

    /**
     * 获取GPS经纬度
     */
    public void setGPSAddress(String address, ObjectMapper mapper, String bdType, String txType) throws Exception{
        // The address argument is only used for the lookups and is not stored; the gpsAddress
        // field is not changed by this method. bdType and txType select the two lookups passed to
        // GPSAddressUtil.
        String bdAddress = GPSAddressUtil.getGPSAddress(address, bdType); //获取百度地址信息
        String txAddress = GPSAddressUtil.getGPSAddress(address, txType); //获取腾讯地址信息

        // Both replies are parsed before either field is written. If a lookup or parse throws,
        // neither coordinate field changes, so the two stay consistent with each other.
        String bdLngPath = getlngPath(mapper,bdAddress);
        String txLngPath = getlngPath(mapper,txAddress);

        // Each field receives the location node as JSON text, not separate numbers. Callers that
        // need longitude and latitude must parse it again.
        this.baiduGpsAddress = bdLngPath;
        this.tenxunGpsAddress = txLngPath;
    }

    /**
     * 获取经纬度
     */
    private String getlngPath(ObjectMapper mapper, String address) throws Exception {
        // findValue searches the whole tree depth-first and returns the first field with the given
        // name at any level. The status and location nodes therefore need not sit at the top of
        // the reply.
        JsonNode jsonNode = mapper.readTree(address);
        // A status of 0 is treated as success and any other number as failure. asInt also reads a
        // numeric text value, so "0" counts as success too.
        if(jsonNode.findValue("status").asInt() == 0){
            JsonNode lngPath = jsonNode.findValue("location");
            // Returns the node's JSON text. For example, a reply
            // {"status":0,"result":{"location":{"lng":116.3,"lat":39.9}}} yields the string
            // {"lng":116.3,"lat":39.9}.
            return lngPath.toString();
        }else{
            // A non-zero status becomes a checked Exception with a fixed message. The reply's own
            // error details are not included.
            throw new Exception("经纬度获取异常");
        }
    }

    public MerchantId getMerchantId() {
        return merchantId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreSimpleName() {
        return storeSimpleName;
    }

    public String getProvinceStoreName() {
        return provinceStoreName;
    }

    public String getAttributionGrid() {
        return attributionGrid;
    }

    public Integer getStoreArea() {
        return storeArea;
    }

    public String getCareerType() {
        return careerType;
    }

    public String getOperatingOrganization() {
        return operatingOrganization;
    }

    public Integer getYesNoCampus() {
        return yesNoCampus;
    }

    public String getCampusName() {
        return campusName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getTownshipVillage() {
        return townshipVillage;
    }

    public String getBusinessLicenseAddress() {
        return businessLicenseAddress;
    }

    public String getGpsAddress() {
        return gpsAddress;
    }

    public String getBaiduGpsAddress() {
        return baiduGpsAddress;
    }

    public String getTenxunGpsAddress() {
        return tenxunGpsAddress;
    }

    public String getDoorPhoto() {
        return doorPhoto;
    }

    public String getInteriorPhoto() {
        return interiorPhoto;
    }

    public String getMachinePlacementPhoto() {
        return machinePlacementPhoto;
    }

    public String getQrcodePhoto() {
        return qrcodePhoto;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * Restores a stored store with every field, including both coordinate strings and the saved
     * times, taken as given. The id is not a parameter and has to be set afterwards through the
     * inherited setId.
     */
    public SignBestMerchantStore(MerchantId merchantId, String storeName, String storeSimpleName, String provinceStoreName, String attributionGrid, Integer storeArea, String careerType, String operatingOrganization, Integer yesNoCampus, String campusName, String storeAddress, String townshipVillage, String businessLicenseAddress, String gpsAddress, String baiduGpsAddress, String tenxunGpsAddress, String doorPhoto, String interiorPhoto, String machinePlacementPhoto, String qrcodePhoto, Date createTime, Date updateTime) {
        this.merchantId = merchantId;
        this.storeName = storeName;
        this.storeSimpleName = storeSimpleName;
        this.provinceStoreName = provinceStoreName;
        this.attributionGrid = attributionGrid;
        this.storeArea = storeArea;
        this.careerType = careerType;
        this.operatingOrganization = operatingOrganization;
        this.yesNoCampus = yesNoCampus;
        this.campusName = campusName;
        this.storeAddress = storeAddress;
        this.townshipVillage = townshipVillage;
        this.businessLicenseAddress = businessLicenseAddress;
        this.gpsAddress = gpsAddress;
        this.baiduGpsAddress = baiduGpsAddress;
        this.tenxunGpsAddress = tenxunGpsAddress;
        this.doorPhoto = doorPhoto;
        this.interiorPhoto = interiorPhoto;
        this.machinePlacementPhoto = machinePlacementPhoto;
        this.qrcodePhoto = qrcodePhoto;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }
}
