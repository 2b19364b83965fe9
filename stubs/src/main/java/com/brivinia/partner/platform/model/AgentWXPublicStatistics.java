package com.brivinia.partner.platform.model;

/**
 * Stand-in for the maker's partner-platform data-access library: record AgentWXPublicStatistics.
 */
public class AgentWXPublicStatistics {
    private Integer cancelUser;
    private Integer intPageReadCount;
    private Integer msgUser;
    private Integer newUser;
    private Long publicId;
    private Integer shareCount;
    private Integer userSource;

    public Integer getCancelUser() { return cancelUser; }
    public void setCancelUser(Integer cancelUser) { this.cancelUser = cancelUser; }
    public Integer getIntPageReadCount() { return intPageReadCount; }
    public void setIntPageReadCount(Integer intPageReadCount) { this.intPageReadCount = intPageReadCount; }
    public Integer getMsgUser() { return msgUser; }
    public void setMsgUser(Integer msgUser) { this.msgUser = msgUser; }
    public Integer getNewUser() { return newUser; }
    public void setNewUser(Integer newUser) { this.newUser = newUser; }
    public Long getPublicId() { return publicId; }
    public void setPublicId(Long publicId) { this.publicId = publicId; }
    public Integer getShareCount() { return shareCount; }
    public void setShareCount(Integer shareCount) { this.shareCount = shareCount; }
    public Integer getUserSource() { return userSource; }
    public void setUserSource(Integer userSource) { this.userSource = userSource; }
}
