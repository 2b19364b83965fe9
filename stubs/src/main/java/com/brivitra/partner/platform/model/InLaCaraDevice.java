package com.brivitra.partner.platform.model;

import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InLaCaraDevice (table `la_cara_device`).
 */
public class InLaCaraDevice {
    private Long id;
    private Date createTime;
    private String deviceCode;
    private Long merchantId;
    private Long signLaCaraId;
    private Date updateTime;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public String getDeviceCode() { return deviceCode; }
    public void setDeviceCode(String deviceCode) { this.deviceCode = deviceCode; }
    public Long getMerchantId() { return merchantId; }
    public void setMerchantId(Long merchantId) { this.merchantId = merchantId; }
    public Long getSignLaCaraId() { return signLaCaraId; }
    public void setSignLaCaraId(Long signLaCaraId) { this.signLaCaraId = signLaCaraId; }
    public Date getUpdateTime() { return updateTime; }
    public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }
}
