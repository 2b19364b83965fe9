package com.brivinia.partner.platform.model;

import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record AgentWXAppletToken (table `wx_applet_token`).
 */
public class AgentWXAppletToken {
    private Long id;
    private String authorizerAppid;
    private String authorizerRefreshToken;
    private String authorizerSecret;
    private Date createTime;
    private Long merchantId;
    private Integer paySwitch;
    private Long productId;
    private String qrcodeUrl;
    private Integer status;
    private Date updateTime;
    private String userName;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getAuthorizerAppid() { return authorizerAppid; }
    public void setAuthorizerAppid(String authorizerAppid) { this.authorizerAppid = authorizerAppid; }
    public String getAuthorizerRefreshToken() { return authorizerRefreshToken; }
    public void setAuthorizerRefreshToken(String authorizerRefreshToken) { this.authorizerRefreshToken = authorizerRefreshToken; }
    public String getAuthorizerSecret() { return authorizerSecret; }
    public void setAuthorizerSecret(String authorizerSecret) { this.authorizerSecret = authorizerSecret; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public Long getMerchantId() { return merchantId; }
    public void setMerchantId(Long merchantId) { this.merchantId = merchantId; }
    public Integer getPaySwitch() { return paySwitch; }
    public void setPaySwitch(Integer paySwitch) { this.paySwitch = paySwitch; }
    public Long getProductId() { return productId; }
    public void setProductId(Long productId) { this.productId = productId; }
    public String getQrcodeUrl() { return qrcodeUrl; }
    public void setQrcodeUrl(String qrcodeUrl) { this.qrcodeUrl = qrcodeUrl; }
    public Integer getStatus() { return status; }
    public void setStatus(Integer status) { this.status = status; }
    public Date getUpdateTime() { return updateTime; }
    public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
}
