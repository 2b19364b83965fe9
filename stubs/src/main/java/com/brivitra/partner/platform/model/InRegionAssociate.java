package com.brivitra.partner.platform.model;

/**
 * Stand-in for the maker's partner-platform data-access library: record InRegionAssociate (table `region_associate`).
 */
public class InRegionAssociate {
    private Long id;
    private Long regionId;
    private Long signedRegionId;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Long getRegionId() { return regionId; }
    public void setRegionId(Long regionId) { this.regionId = regionId; }
    public Long getSignedRegionId() { return signedRegionId; }
    public void setSignedRegionId(Long signedRegionId) { this.signedRegionId = signedRegionId; }
}
