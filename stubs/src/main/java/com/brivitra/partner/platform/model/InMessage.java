package com.brivitra.partner.platform.model;

import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InMessage (table `message`).
 */
public class InMessage {
    private Long id;
    private Long acceptId;
    private String content;
    private Date createTime;
    private Long creator;
    private Byte enable;
    private Date updateTime;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Long getAcceptId() { return acceptId; }
    public void setAcceptId(Long acceptId) { this.acceptId = acceptId; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public Long getCreator() { return creator; }
    public void setCreator(Long creator) { this.creator = creator; }
    public Byte getEnable() { return enable; }
    public void setEnable(Byte enable) { this.enable = enable; }
    public Date getUpdateTime() { return updateTime; }
    public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }
}
