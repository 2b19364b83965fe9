package com.brivitra.partner.platform.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InFeeRateSettingLog (table `fee_rate_setting_log`).
 */
public class InFeeRateSettingLog {
    private Long id;
    private BigDecimal commissionRate;
    private Date createTime;
    private Date effectiveTime;
    private Byte enableSetting;
    private BigDecimal feeRate;
    private Long isvId;
    private Long merchantId;
    private Long payChannelId;
    private Byte payEntry;
    private BigDecimal payFeeRate;
    private Byte payType;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public BigDecimal getCommissionRate() { return commissionRate; }
    public void setCommissionRate(BigDecimal commissionRate) { this.commissionRate = commissionRate; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public Date getEffectiveTime() { return effectiveTime; }
    public void setEffectiveTime(Date effectiveTime) { this.effectiveTime = effectiveTime; }
    public Byte getEnableSetting() { return enableSetting; }
    public void setEnableSetting(Byte enableSetting) { this.enableSetting = enableSetting; }
    public BigDecimal getFeeRate() { return feeRate; }
    public void setFeeRate(BigDecimal feeRate) { this.feeRate = feeRate; }
    public Long getIsvId() { return isvId; }
    public void setIsvId(Long isvId) { this.isvId = isvId; }
    public Long getMerchantId() { return merchantId; }
    public void setMerchantId(Long merchantId) { this.merchantId = merchantId; }
    public Long getPayChannelId() { return payChannelId; }
    public void setPayChannelId(Long payChannelId) { this.payChannelId = payChannelId; }
    public Byte getPayEntry() { return payEntry; }
    public void setPayEntry(Byte payEntry) { this.payEntry = payEntry; }
    public BigDecimal getPayFeeRate() { return payFeeRate; }
    public void setPayFeeRate(BigDecimal payFeeRate) { this.payFeeRate = payFeeRate; }
    public Byte getPayType() { return payType; }
    public void setPayType(Byte payType) { this.payType = payType; }
}
