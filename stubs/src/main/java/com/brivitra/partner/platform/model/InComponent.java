package com.brivitra.partner.platform.model;

import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InComponent (table `component`).
 */
public class InComponent {
    private Long id;
    private String code;
    private Date createTime;
    private String description;
    private Byte isIndex;
    private Integer menuSort;
    private String name;
    private Long parentId;
    private String showName;
    private String state;
    private String type;
    private Date updateTime;
    private String url;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public Byte getIsIndex() { return isIndex; }
    public void setIsIndex(Byte isIndex) { this.isIndex = isIndex; }
    public Integer getMenuSort() { return menuSort; }
    public void setMenuSort(Integer menuSort) { this.menuSort = menuSort; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Long getParentId() { return parentId; }
    public void setParentId(Long parentId) { this.parentId = parentId; }
    public String getShowName() { return showName; }
    public void setShowName(String showName) { this.showName = showName; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public Date getUpdateTime() { return updateTime; }
    public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
