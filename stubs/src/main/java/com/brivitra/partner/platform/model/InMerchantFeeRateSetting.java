package com.brivitra.partner.platform.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InMerchantFeeRateSetting (table `merchant_fee_rate_setting`).
 */
public class InMerchantFeeRateSetting {
    private Long id;
    private BigDecimal commissionRate;
    private Date effectiveTime;
    private Byte enableSetting;
    private BigDecimal feeRate;
    private Long merchantId;
    private BigDecimal newCommissionRate;
    private Byte newEnableSetting;
    private BigDecimal newFeeRate;
    private BigDecimal newPayFeeRate;
    private Long payChannelId;
    private Byte payEntry;
    private BigDecimal payFeeRate;
    private Byte payType;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public BigDecimal getCommissionRate() { return commissionRate; }
    public void setCommissionRate(BigDecimal commissionRate) { this.commissionRate = commissionRate; }
    public Date getEffectiveTime() { return effectiveTime; }
    public void setEffectiveTime(Date effectiveTime) { this.effectiveTime = effectiveTime; }
    public Byte getEnableSetting() { return enableSetting; }
    public void setEnableSetting(Byte enableSetting) { this.enableSetting = enableSetting; }
    public BigDecimal getFeeRate() { return feeRate; }
    public void setFeeRate(BigDecimal feeRate) { this.feeRate = feeRate; }
    public Long getMerchantId() { return merchantId; }
    public void setMerchantId(Long merchantId) { this.merchantId = merchantId; }
    public BigDecimal getNewCommissionRate() { return newCommissionRate; }
    public void setNewCommissionRate(BigDecimal newCommissionRate) { this.newCommissionRate = newCommissionRate; }
    public Byte getNewEnableSetting() { return newEnableSetting; }
    public void setNewEnableSetting(Byte newEnableSetting) { this.newEnableSetting = newEnableSetting; }
    public BigDecimal getNewFeeRate() { return newFeeRate; }
    public void setNewFeeRate(BigDecimal newFeeRate) { this.newFeeRate = newFeeRate; }
    public BigDecimal getNewPayFeeRate() { return newPayFeeRate; }
    public void setNewPayFeeRate(BigDecimal newPayFeeRate) { this.newPayFeeRate = newPayFeeRate; }
    public Long getPayChannelId() { return payChannelId; }
    public void setPayChannelId(Long payChannelId) { this.payChannelId = payChannelId; }
    public Byte getPayEntry() { return payEntry; }
    public void setPayEntry(Byte payEntry) { this.payEntry = payEntry; }
    public BigDecimal getPayFeeRate() { return payFeeRate; }
    public void setPayFeeRate(BigDecimal payFeeRate) { this.payFeeRate = payFeeRate; }
    public Byte getPayType() { return payType; }
    public void setPayType(Byte payType) { this.payType = payType; }
}
