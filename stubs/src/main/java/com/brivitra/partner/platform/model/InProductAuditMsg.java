package com.brivitra.partner.platform.model;

import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InProductAuditMsg (table `product_audit_msg`).
 */
public class InProductAuditMsg {
    private Long id;
    private String auditMsg;
    private Date createTime;
    private Long managerId;
    private Long merchantId;
    private Long productAuditId;
    private Date updateTime;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getAuditMsg() { return auditMsg; }
    public void setAuditMsg(String auditMsg) { this.auditMsg = auditMsg; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public Long getManagerId() { return managerId; }
    public void setManagerId(Long managerId) { this.managerId = managerId; }
    public Long getMerchantId() { return merchantId; }
    public void setMerchantId(Long merchantId) { this.merchantId = merchantId; }
    public Long getProductAuditId() { return productAuditId; }
    public void setProductAuditId(Long productAuditId) { this.productAuditId = productAuditId; }
    public Date getUpdateTime() { return updateTime; }
    public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }
}
