package com.brivitra.partner.platform.model;

import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InOpenApplication (table `open_application`).
 */
public class InOpenApplication {
    private Long id;
    private String appId;
    private Date createTime;
    private Long creator;
    private Integer displayTerminal;
    private String icon;
    private String key;
    private String name;
    private Long serialNumber;
    private Integer status;
    private Date updateTime;
    private String url;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public Long getCreator() { return creator; }
    public void setCreator(Long creator) { this.creator = creator; }
    public Integer getDisplayTerminal() { return displayTerminal; }
    public void setDisplayTerminal(Integer displayTerminal) { this.displayTerminal = displayTerminal; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Long getSerialNumber() { return serialNumber; }
    public void setSerialNumber(Long serialNumber) { this.serialNumber = serialNumber; }
    public Integer getStatus() { return status; }
    public void setStatus(Integer status) { this.status = status; }
    public Date getUpdateTime() { return updateTime; }
    public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
