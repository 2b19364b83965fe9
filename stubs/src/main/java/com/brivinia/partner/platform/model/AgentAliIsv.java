/*
 * Three string properties, each stored and returned unchanged.
 */
package com.brivinia.partner.platform.model;

/**
 * Stand-in for the maker's partner-platform data-access library: record AgentAliIsv.
 */
public class AgentAliIsv {
    private String aliKey;
    private String appid;
    private String publicKey;

    public String getAliKey() { return aliKey; }
    public void setAliKey(String aliKey) { this.aliKey = aliKey; }
    public String getAppid() { return appid; }
    public void setAppid(String appid) { this.appid = appid; }
    public String getPublicKey() { return publicKey; }
    public void setPublicKey(String publicKey) { this.publicKey = publicKey; }
}
