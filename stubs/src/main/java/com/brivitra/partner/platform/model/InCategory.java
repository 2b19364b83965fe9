package com.brivitra.partner.platform.model;

/**
 * Stand-in for the maker's partner-platform data-access library: record InCategory (table `category`).
 */
public class InCategory {
    private Long id;
    private String fullName;
    private String fullValue;
    private Integer level;
    private Integer type;
    private String value;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getFullName() { return fullName; }
    public void setFullName(String fullName) { this.fullName = fullName; }
    public String getFullValue() { return fullValue; }
    public void setFullValue(String fullValue) { this.fullValue = fullValue; }
    public Integer getLevel() { return level; }
    public void setLevel(Integer level) { this.level = level; }
    public Integer getType() { return type; }
    public void setType(Integer type) { this.type = type; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
