package com.brivitra.partner.platform.model;

import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InNotice (table `notice`).
 */
public class InNotice {
    private Long id;
    private Date createTime;
    private Long creator;
    private Byte plat;
    private Byte published;
    private Date releaseTime;
    private Integer type;
    private Date updateTime;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public Long getCreator() { return creator; }
    public void setCreator(Long creator) { this.creator = creator; }
    public Byte getPlat() { return plat; }
    public void setPlat(Byte plat) { this.plat = plat; }
    public Byte getPublished() { return published; }
    public void setPublished(Byte published) { this.published = published; }
    public Date getReleaseTime() { return releaseTime; }
    public void setReleaseTime(Date releaseTime) { this.releaseTime = releaseTime; }
    public Integer getType() { return type; }
    public void setType(Integer type) { this.type = type; }
    public Date getUpdateTime() { return updateTime; }
    public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }
}
