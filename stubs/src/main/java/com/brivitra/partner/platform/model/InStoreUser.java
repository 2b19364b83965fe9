package com.brivitra.partner.platform.model;

import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InStoreUser (table `store_user`).
 */
public class InStoreUser {
    private Long id;
    private Date createTime;
    private Byte enable;
    private Long merchantId;
    private String mobilePhone;
    private String portrait;
    private String realname;
    private Byte sex;
    private Long storeId;
    private Byte type;
    private Date updateTime;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public Byte getEnable() { return enable; }
    public void setEnable(Byte enable) { this.enable = enable; }
    public Long getMerchantId() { return merchantId; }
    public void setMerchantId(Long merchantId) { this.merchantId = merchantId; }
    public String getMobilePhone() { return mobilePhone; }
    public void setMobilePhone(String mobilePhone) { this.mobilePhone = mobilePhone; }
    public String getPortrait() { return portrait; }
    public void setPortrait(String portrait) { this.portrait = portrait; }
    public String getRealname() { return realname; }
    public void setRealname(String realname) { this.realname = realname; }
    public Byte getSex() { return sex; }
    public void setSex(Byte sex) { this.sex = sex; }
    public Long getStoreId() { return storeId; }
    public void setStoreId(Long storeId) { this.storeId = storeId; }
    public Byte getType() { return type; }
    public void setType(Byte type) { this.type = type; }
    public Date getUpdateTime() { return updateTime; }
    public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }
}
