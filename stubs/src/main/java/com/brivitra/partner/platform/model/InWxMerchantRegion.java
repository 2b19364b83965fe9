package com.brivitra.partner.platform.model;

/**
 * Stand-in for the maker's partner-platform data-access library: record InWxMerchantRegion (table `wx_merchant_region`).
 */
public class InWxMerchantRegion {
    private Integer id;
    private String name;
    private Integer pId;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Integer getpId() { return pId; }
    public void setpId(Integer pId) { this.pId = pId; }
}
