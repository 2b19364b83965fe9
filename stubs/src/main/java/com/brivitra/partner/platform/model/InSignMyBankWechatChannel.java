package com.brivitra.partner.platform.model;

/**
 * Stand-in for the maker's partner-platform data-access library: record InSignMyBankWechatChannel (table `sign_my_bank_wechat_channel`).
 */
public class InSignMyBankWechatChannel {
    private Long id;
    private String channelId;
    private String failReason;
    private Long merchantId;
    private String status;
    private String wechatMerchId;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getChannelId() { return channelId; }
    public void setChannelId(String channelId) { this.channelId = channelId; }
    public String getFailReason() { return failReason; }
    public void setFailReason(String failReason) { this.failReason = failReason; }
    public Long getMerchantId() { return merchantId; }
    public void setMerchantId(Long merchantId) { this.merchantId = merchantId; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getWechatMerchId() { return wechatMerchId; }
    public void setWechatMerchId(String wechatMerchId) { this.wechatMerchId = wechatMerchId; }
}
