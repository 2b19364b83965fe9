package com.brivitra.partner.platform.model;

import java.math.BigDecimal;

/**
 * Stand-in for the maker's partner-platform data-access library: record InSignMyBankFee (table `sign_my_bank_fee`).
 */
public class InSignMyBankFee {
    private Long id;
    private String channelType;
    private String feeType;
    private BigDecimal feeValue;
    private Long merchantId;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getChannelType() { return channelType; }
    public void setChannelType(String channelType) { this.channelType = channelType; }
    public String getFeeType() { return feeType; }
    public void setFeeType(String feeType) { this.feeType = feeType; }
    public BigDecimal getFeeValue() { return feeValue; }
    public void setFeeValue(BigDecimal feeValue) { this.feeValue = feeValue; }
    public Long getMerchantId() { return merchantId; }
    public void setMerchantId(Long merchantId) { this.merchantId = merchantId; }
}
