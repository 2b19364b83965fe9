package com.brivitra.partner.platform.model;

/**
 * Stand-in for the maker's partner-platform data-access library: record InBestpayBranchOffice (table `bestpay_branch_office`).
 */
public class InBestpayBranchOffice {
    private Long id;
    private String value;
    private String name;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
