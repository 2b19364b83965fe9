package com.brivitra.partner.platform.model;

import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InMerchant (table `merchant`).
 */
public class InMerchant {
    private Long id;
    private String address;
    private Long agentId;
    private String aliUserId;
    private String appAuthToken;
    private Integer city;
    private String contact;
    private Date createTime;
    private String dis;
    private String email;
    private String flagId;
    private Long managerId;
    private String mobilePhone;
    private String name;
    private Long pAgentId;
    private Integer province;
    private String subMchId;
    private Date updateTime;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public Long getAgentId() { return agentId; }
    public void setAgentId(Long agentId) { this.agentId = agentId; }
    public String getAliUserId() { return aliUserId; }
    public void setAliUserId(String aliUserId) { this.aliUserId = aliUserId; }
    public String getAppAuthToken() { return appAuthToken; }
    public void setAppAuthToken(String appAuthToken) { this.appAuthToken = appAuthToken; }
    public Integer getCity() { return city; }
    public void setCity(Integer city) { this.city = city; }
    public String getContact() { return contact; }
    public void setContact(String contact) { this.contact = contact; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public String getDis() { return dis; }
    public void setDis(String dis) { this.dis = dis; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getFlagId() { return flagId; }
    public void setFlagId(String flagId) { this.flagId = flagId; }
    public Long getManagerId() { return managerId; }
    public void setManagerId(Long managerId) { this.managerId = managerId; }
    public String getMobilePhone() { return mobilePhone; }
    public void setMobilePhone(String mobilePhone) { this.mobilePhone = mobilePhone; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Long getpAgentId() { return pAgentId; }
    public void setpAgentId(Long pAgentId) { this.pAgentId = pAgentId; }
    public Integer getProvince() { return province; }
    public void setProvince(Integer province) { this.province = province; }
    public String getSubMchId() { return subMchId; }
    public void setSubMchId(String subMchId) { this.subMchId = subMchId; }
    public Date getUpdateTime() { return updateTime; }
    public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }
}
