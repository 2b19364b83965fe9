package com.brivitra.partner.platform.model;

/**
 * Stand-in for the maker's partner-platform data-access library: record InOrderPayPosterTmp (table `order_pay_poster_tmp`).
 */
public class InOrderPayPosterTmp {
    private Long id;
    private Byte payEntry;
    private String posterOss;
    private Byte status;
    private String posterUrl;
    private java.util.Date createTime;
    private java.util.Date updateTime;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Byte getPayEntry() { return payEntry; }
    public void setPayEntry(Byte payEntry) { this.payEntry = payEntry; }
    public String getPosterOss() { return posterOss; }
    public void setPosterOss(String posterOss) { this.posterOss = posterOss; }
    public Byte getStatus() { return status; }
    public void setStatus(Byte status) { this.status = status; }
    public String getPosterUrl() { return posterUrl; }
    public void setPosterUrl(String posterUrl) { this.posterUrl = posterUrl; }
    public java.util.Date getCreateTime() { return createTime; }
    public void setCreateTime(java.util.Date createTime) { this.createTime = createTime; }
    public java.util.Date getUpdateTime() { return updateTime; }
    public void setUpdateTime(java.util.Date updateTime) { this.updateTime = updateTime; }
}
