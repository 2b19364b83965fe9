package com.brivitra.partner.platform.model;

/**
 * Stand-in for the maker's partner-platform data-access library: record InBestpayDirect (table `bestpay_direct`).
 */
public class InBestpayDirect {
    private Long id;
    private String regionValue;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getRegionValue() { return regionValue; }
    public void setRegionValue(String regionValue) { this.regionValue = regionValue; }
}
