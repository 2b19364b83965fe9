package com.brivinia.partner.platform.model;

/**
 * Stand-in for the maker's partner-platform data-access library: record AgentClientToken.
 */
public class AgentClientToken {
    private String macCode;
    private Long merchantUserId;
    private String token;

    public String getMacCode() { return macCode; }
    public void setMacCode(String macCode) { this.macCode = macCode; }
    public Long getMerchantUserId() { return merchantUserId; }
    public void setMerchantUserId(Long merchantUserId) { this.merchantUserId = merchantUserId; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
}
