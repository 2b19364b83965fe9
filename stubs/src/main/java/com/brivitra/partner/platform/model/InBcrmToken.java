package com.brivitra.partner.platform.model;

import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InBcrmToken (table `bcrm_token`).
 */
public class InBcrmToken {
    private Long id;
    private String cid;
    private Date createTime;
    private Byte deviceType;
    private Long managerId;
    private String token;
    private String uid;
    private String version;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getCid() { return cid; }
    public void setCid(String cid) { this.cid = cid; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public Byte getDeviceType() { return deviceType; }
    public void setDeviceType(Byte deviceType) { this.deviceType = deviceType; }
    public Long getManagerId() { return managerId; }
    public void setManagerId(Long managerId) { this.managerId = managerId; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
}
