package com.brivitra.partner.platform.model;

import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InSignMerchantFee (table `sign_merchant_fee`).
 */
public class InSignMerchantFee {
    private Long id;
    private String channelType;
    private Date createTime;
    private String feeType;
    private String feeVaule;
    private Long merchantId;
    private Long merchantRegisterId;
    private Date updateTime;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getChannelType() { return channelType; }
    public void setChannelType(String channelType) { this.channelType = channelType; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public String getFeeType() { return feeType; }
    public void setFeeType(String feeType) { this.feeType = feeType; }
    public String getFeeVaule() { return feeVaule; }
    public void setFeeVaule(String feeVaule) { this.feeVaule = feeVaule; }
    public Long getMerchantId() { return merchantId; }
    public void setMerchantId(Long merchantId) { this.merchantId = merchantId; }
    public Long getMerchantRegisterId() { return merchantRegisterId; }
    public void setMerchantRegisterId(Long merchantRegisterId) { this.merchantRegisterId = merchantRegisterId; }
    public Date getUpdateTime() { return updateTime; }
    public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }
}
