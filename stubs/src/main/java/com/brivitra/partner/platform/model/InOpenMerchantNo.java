package com.brivitra.partner.platform.model;

/**
 * Stand-in for the maker's partner-platform data-access library: record InOpenMerchantNo (table `open_merchant_no`).
 */
public class InOpenMerchantNo {
    private Long id;
    private String merchantNo;
    private Long openOrgId;
    private String outMerchantNo;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getMerchantNo() { return merchantNo; }
    public void setMerchantNo(String merchantNo) { this.merchantNo = merchantNo; }
    public Long getOpenOrgId() { return openOrgId; }
    public void setOpenOrgId(Long openOrgId) { this.openOrgId = openOrgId; }
    public String getOutMerchantNo() { return outMerchantNo; }
    public void setOutMerchantNo(String outMerchantNo) { this.outMerchantNo = outMerchantNo; }
}
