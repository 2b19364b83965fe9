package com.brivitra.partner.platform.model;

import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InBestpayAuditMsg (table `bestpay_audit_msg`).
 */
public class InBestpayAuditMsg {
    private Long id;
    private Long bestpayMerchantId;
    private Date createTime;
    private Long creator;
    private String message;
    private Date updateTime;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Long getBestpayMerchantId() { return bestpayMerchantId; }
    public void setBestpayMerchantId(Long bestpayMerchantId) { this.bestpayMerchantId = bestpayMerchantId; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public Long getCreator() { return creator; }
    public void setCreator(Long creator) { this.creator = creator; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public Date getUpdateTime() { return updateTime; }
    public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }
}
