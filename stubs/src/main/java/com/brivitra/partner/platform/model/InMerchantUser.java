package com.brivitra.partner.platform.model;

import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InMerchantUser (table `merchant_user`).
 */
public class InMerchantUser {
    private Long id;
    private Date createTime;
    private Integer editUsernameCount;
    private Byte enable;
    private Long merchantId;
    private String openid;
    private String password;
    private Long storeUserId;
    private Date updateTime;
    private String username;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public Integer getEditUsernameCount() { return editUsernameCount; }
    public void setEditUsernameCount(Integer editUsernameCount) { this.editUsernameCount = editUsernameCount; }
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
    public Date getUpdateTime() { return updateTime; }
    public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
}
