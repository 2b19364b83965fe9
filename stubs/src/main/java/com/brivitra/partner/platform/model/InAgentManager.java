package com.brivitra.partner.platform.model;

import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InAgentManager (table `manager`).
 */
public class InAgentManager {
    private Long id;
    private Long agentId;
    private Date createTime;
    private String email;
    private String mobilePhone;
    private String name;
    private Byte sex;
    private Integer status;
    private Byte type;
    private Date updateTime;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Long getAgentId() { return agentId; }
    public void setAgentId(Long agentId) { this.agentId = agentId; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getMobilePhone() { return mobilePhone; }
    public void setMobilePhone(String mobilePhone) { this.mobilePhone = mobilePhone; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Byte getSex() { return sex; }
    public void setSex(Byte sex) { this.sex = sex; }
    public Integer getStatus() { return status; }
    public void setStatus(Integer status) { this.status = status; }
    public Byte getType() { return type; }
    public void setType(Byte type) { this.type = type; }
    public Date getUpdateTime() { return updateTime; }
    public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }
}
