package com.brivinia.partner.platform.model;

/**
 * Stand-in for the maker's partner-platform data-access library: record AgentMerchantUser (table `merchant_user`).
 */
public class AgentMerchantUser {
    private Long id;
    private Byte enable;
    private Long merchantId;
    private String openid;
    private String password;
    private Long storeUserId;
    private String username;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Byte getEnable() { return enable; }
    public void setEnable(Byte enable) { this.enable = enable; }
    public Long getMerchantId() { return merchantId; }
    public void setMerchantId(Long merchantId) { this.merchantId = merchantId; }
    public String getOpenid() { return openid; }
    public void setOpenid(String openid) { this.openid = openid; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public Long getStoreUserId() { return storeUserId; }
    public void setStoreUserId(Long storeUserId) { this.storeUserId = storeUserId; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
}
