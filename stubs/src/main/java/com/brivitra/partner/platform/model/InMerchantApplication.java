package com.brivitra.partner.platform.model;

import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InMerchantApplication (table `merchant_application`).
 */
public class InMerchantApplication {
    private Long id;
    private String appid;
    private String applicationName;
    private String applicationPicture;
    private String appsecret;
    private Date createTime;
    private String firstUrl;
    private Byte isShow;
    private Long merchantId;
    private Byte status;
    private Date updateTime;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getAppid() { return appid; }
    public void setAppid(String appid) { this.appid = appid; }
    public String getApplicationName() { return applicationName; }
    public void setApplicationName(String applicationName) { this.applicationName = applicationName; }
    public String getApplicationPicture() { return applicationPicture; }
    public void setApplicationPicture(String applicationPicture) { this.applicationPicture = applicationPicture; }
    public String getAppsecret() { return appsecret; }
    public void setAppsecret(String appsecret) { this.appsecret = appsecret; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public String getFirstUrl() { return firstUrl; }
    public void setFirstUrl(String firstUrl) { this.firstUrl = firstUrl; }
    public Byte getIsShow() { return isShow; }
    public void setIsShow(Byte isShow) { this.isShow = isShow; }
    public Long getMerchantId() { return merchantId; }
    public void setMerchantId(Long merchantId) { this.merchantId = merchantId; }
    public Byte getStatus() { return status; }
    public void setStatus(Byte status) { this.status = status; }
    public Date getUpdateTime() { return updateTime; }
    public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }
}
