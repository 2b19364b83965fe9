package com.brivitra.partner.platform.model;

import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InSignAliAuthMerchant (table `sign_ali_auth_merchant`).
 */
public class InSignAliAuthMerchant {
    private Long id;
    private Date createTime;
    private Long isvId;
    private String isvName;
    private Long merchantId;
    private String merchantNum;
    private Integer payChannelId;
    private Byte signStatus;
    private Date updateTime;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public Long getIsvId() { return isvId; }
    public void setIsvId(Long isvId) { this.isvId = isvId; }
    public String getIsvName() { return isvName; }
    public void setIsvName(String isvName) { this.isvName = isvName; }
    public Long getMerchantId() { return merchantId; }
    public void setMerchantId(Long merchantId) { this.merchantId = merchantId; }
    public String getMerchantNum() { return merchantNum; }
    public void setMerchantNum(String merchantNum) { this.merchantNum = merchantNum; }
    public Integer getPayChannelId() { return payChannelId; }
    public void setPayChannelId(Integer payChannelId) { this.payChannelId = payChannelId; }
    public Byte getSignStatus() { return signStatus; }
    public void setSignStatus(Byte signStatus) { this.signStatus = signStatus; }
    public Date getUpdateTime() { return updateTime; }
    public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }
}
