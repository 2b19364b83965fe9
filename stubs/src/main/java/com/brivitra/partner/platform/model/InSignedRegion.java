package com.brivitra.partner.platform.model;

/**
 * Stand-in for the maker's partner-platform data-access library: record InSignedRegion (table `signed_region`).
 */
public class InSignedRegion {
    private Long id;
    private String fullValue;
    private Integer level;
    private Integer type;
    private String value;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getFullValue() { return fullValue; }
    public void setFullValue(String fullValue) { this.fullValue = fullValue; }
    public Integer getLevel() { return level; }
    public void setLevel(Integer level) { this.level = level; }
    public Integer getType() { return type; }
    public void setType(Integer type) { this.type = type; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
