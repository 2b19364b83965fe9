package com.brivitra.partner.platform.model;

/**
 * Stand-in for the maker's partner-platform data-access library: record InStore (table `store`).
 */
public class InStore {
    private Long id;
    private String address;
    private String apiStoreId;
    private Integer city;
    private Byte enable;
    private String latitude;
    private String longitude;
    private Long merchantId;
    private Integer province;
    private String storeName;
    private String storeNo;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getApiStoreId() { return apiStoreId; }
    public void setApiStoreId(String apiStoreId) { this.apiStoreId = apiStoreId; }
    public Integer getCity() { return city; }
    public void setCity(Integer city) { this.city = city; }
    public Byte getEnable() { return enable; }
    public void setEnable(Byte enable) { this.enable = enable; }
    public String getLatitude() { return latitude; }
    public void setLatitude(String latitude) { this.latitude = latitude; }
    public String getLongitude() { return longitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }
    public Long getMerchantId() { return merchantId; }
    public void setMerchantId(Long merchantId) { this.merchantId = merchantId; }
    public Integer getProvince() { return province; }
    public void setProvince(Integer province) { this.province = province; }
    public String getStoreName() { return storeName; }
    public void setStoreName(String storeName) { this.storeName = storeName; }
    public String getStoreNo() { return storeNo; }
    public void setStoreNo(String storeNo) { this.storeNo = storeNo; }
}
