/*
 * Holds one store record for a merchant signing up with the BestPay channel: names, location,
 * business details, photo references and two timestamps. The Long-taking constructor builds a new
 * record stamped with the current time. updateStore overwrites the editable fields and refreshes
 * updateTime. setGPSAddress fills the Baidu and Tencent coordinate fields separately by calling
 * GPSAddressUtil once per map type and parsing each reply with getlngPath. The constructor at the
 * end takes every field, including both timestamps, as given and stamps nothing.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model;

import com.brivitra.agent.common.GPSAddressUtil;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.dddbase.Entity;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Date;

public class SignBestMerchantStore extends Entity<SignBestMerchantStoreId> {

    //商户id
    private MerchantId merchantId;

    //签约门店名称
    private String storeName;

    //门店简称
    private String storeSimpleName;

    //门店所在省市
    private String provinceStoreName;

    //属地网格号
    private String attributionGrid;

    //门店面积
    private Integer storeArea;

    //商户经营范围
    private String careerType;

    //经营主体
    private String operatingOrganization;

    //是否为校园商户
    private Integer yesNoCampus;

    //校园名称
    private String campusName;

    //门店地址
    private String storeAddress;

    //所属乡镇/村
    private String townshipVillage;

    //营业执照地址
    private String businessLicenseAddress;

    //Gps地址
    private String gpsAddress;

    //百度Gps经纬度
    private String baiduGpsAddress;

    //腾讯gps/经纬度
    private String tenxunGpsAddress;

    //门店门头照
    private String doorPhoto;

    //门店内景照
    private String interiorPhoto;

    //主要收银机安放与照

    private String machinePlacementPhoto;

    //二维码照
    private String qrcodePhoto;

    //创建时间
    private Date createTime;

    //更新时间
    private Date updateTime;

    /**
     * Takes the merchant id as a raw Long and wraps it, and sets both timestamps to now, so this
     * constructor is only for records that have not existed before.
     */
    public SignBestMerchantStore(Long merchantId, String storeName, String storeSimpleName, String provinceStoreName, String attributionGrid, Integer storeArea,
                                 String careerType, String operatingOrganization, Integer yesNoCampus, String campusName, String storeAddress, String townshipVillage,
                                 String businessLicenseAddress, String gpsAddress, String baiduGpsAddress, String tenxunGpsAddress, String doorPhoto, String interiorPhoto,
                                 String machinePlacementPhoto, String qrcodePhoto) {
        // The Long is wrapped in a new MerchantId here, as it is again on every updateStore call.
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
        // createTime and updateTime come from two separate new Date() calls, so they can differ by
        // a millisecond or so.
        this.createTime = new Date();
        this.updateTime = new Date();
    }


    /**
     * Replaces every field it receives with the passed value, null included. It has no Baidu or
     * Tencent parameters and never touches createTime, so those keep their values. Coordinates
     * change only through setGPSAddress.
     */
    public void updateStore(Long merchantId, String storeName, String storeSimpleName, String provinceStoreName, String attributionGrid,
                                   Integer storeArea, String careerType, String operatingOrganization, Integer yesNoCampus,
                                   String campusName, String storeAddress, String townshipVillage, String businessLicenseAddress, String gpsAddress,
                                   String doorPhoto, String interiorPhoto, String machinePlacementPhoto, String qrcodePhoto) {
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
        // Only the update time moves forward; createTime keeps the value set at construction.
        this.updateTime = new Date();
    }

    /**
     * Fetches a reply for the same address twice, once with bdType and once with txType, and keeps
     * the location part of each. It does not change updateTime. Any failure to fetch or parse is
     * passed to the caller as a checked Exception.
     */
    public void setGPSAddress(String address, ObjectMapper mapper, String bdType, String txType) throws Exception {
        String bdAddress = GPSAddressUtil.getGPSAddress(address, bdType);
        String txAddress = GPSAddressUtil.getGPSAddress(address, txType);
        String bdLngPath = getlngPath(mapper, bdAddress);
        String txLngPath = getlngPath(mapper, txAddress);
        // Both lookups and parses finish before either field is assigned, so if one reply fails to
        // parse, both coordinate fields keep their old values.
        this.baiduGpsAddress = bdLngPath;
        this.tenxunGpsAddress = txLngPath;

    }

    /**
     * Parses a reply string as JSON and returns its location node serialized back to JSON text. A
     * status of 0 counts as success, and any other status raises an Exception.
     */
    private String getlngPath(ObjectMapper mapper, String address) throws Exception {
        JsonNode jsonNode = mapper.readTree(address);
        // findValue searches the whole tree and returns the first field named status, so a nested
        // status field can decide the result when none sits at the top level.
        if(jsonNode.findValue("status").asInt() == 0){
            JsonNode lngPath = jsonNode.findValue("location");
            // toString serializes the node as JSON, so an object location is stored as JSON text
            // rather than as separate numbers.
            return lngPath.toString();
        }else{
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

    /**
     * Returns the entity's own Date object, so a caller who mutates it changes the stored creation
     * time. The same holds for getUpdateTime.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * Unlike the Long constructor, this one takes the MerchantId and both timestamps exactly as
     * passed, so nothing is stamped with the current time.
     */
    public SignBestMerchantStore(MerchantId merchantId, String storeName, String storeSimpleName, String provinceStoreName, String attributionGrid,
                                 Integer storeArea, String careerType, String operatingOrganization, Integer yesNoCampus, String campusName, String storeAddress,
                                 String townshipVillage, String businessLicenseAddress, String gpsAddress, String baiduGpsAddress, String tenxunGpsAddress,
                                 String doorPhoto, String interiorPhoto, String machinePlacementPhoto, String qrcodePhoto, Date createTime, Date updateTime) {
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
