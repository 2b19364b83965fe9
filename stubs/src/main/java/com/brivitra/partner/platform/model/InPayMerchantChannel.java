package com.brivitra.partner.platform.model;

/**
 * Stand-in for the maker's partner-platform data-access library: record InPayMerchantChannel (table `pay_merchant_channel`).
 */
public class InPayMerchantChannel {
    private Integer id;
    private Byte isSigned;
    private Long merchantId;
    private Integer payChannelId;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public Byte getIsSigned() { return isSigned; }
    public void setIsSigned(Byte isSigned) { this.isSigned = isSigned; }
    public Long getMerchantId() { return merchantId; }
    public void setMerchantId(Long merchantId) { this.merchantId = merchantId; }
    public Integer getPayChannelId() { return payChannelId; }
    public void setPayChannelId(Integer payChannelId) { this.payChannelId = payChannelId; }
}
