package com.brivitra.partner.platform.model;

import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InUser (table `user`).
 */
public class InUser {
    private Long id;
    private Date createTime;
    private Long creator;
    private Integer enable;
    private Long managerId;
    private String password;
    private Date updateTime;
    private String username;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public Long getCreator() { return creator; }
    public void setCreator(Long creator) { this.creator = creator; }
    public Integer getEnable() { return enable; }
    public void setEnable(Integer enable) { this.enable = enable; }
    public Long getManagerId() { return managerId; }
    public void setManagerId(Long managerId) { this.managerId = managerId; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public Date getUpdateTime() { return updateTime; }
    public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
}
