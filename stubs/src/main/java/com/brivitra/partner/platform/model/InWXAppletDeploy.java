package com.brivitra.partner.platform.model;

import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InWXAppletDeploy (table `wx_applet_deploy`).
 */
public class InWXAppletDeploy {
    private Long id;
    private String auditInfo;
    private Long auditid;
    private Date createTime;
    private Date deployTime;
    private Long merchantId;
    private Long productId;
    private String remark;
    private Integer status;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getAuditInfo() { return auditInfo; }
    public void setAuditInfo(String auditInfo) { this.auditInfo = auditInfo; }
    public Long getAuditid() { return auditid; }
    public void setAuditid(Long auditid) { this.auditid = auditid; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public Date getDeployTime() { return deployTime; }
    public void setDeployTime(Date deployTime) { this.deployTime = deployTime; }
    public Long getMerchantId() { return merchantId; }
    public void setMerchantId(Long merchantId) { this.merchantId = merchantId; }
    public Long getProductId() { return productId; }
    public void setProductId(Long productId) { this.productId = productId; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public Integer getStatus() { return status; }
    public void setStatus(Integer status) { this.status = status; }
}
