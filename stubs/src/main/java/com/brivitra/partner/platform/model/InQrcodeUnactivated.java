package com.brivitra.partner.platform.model;

import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InQrcodeUnactivated (table `qrcode_unactivated`).
 */
public class InQrcodeUnactivated {
    private Long id;
    private Long batchNo;
    private String content;
    private Date createTime;
    private Long qrcodeId;
    private String qrcodeNumber;
    private Date updateTime;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Long getBatchNo() { return batchNo; }
    public void setBatchNo(Long batchNo) { this.batchNo = batchNo; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public Long getQrcodeId() { return qrcodeId; }
    public void setQrcodeId(Long qrcodeId) { this.qrcodeId = qrcodeId; }
    public String getQrcodeNumber() { return qrcodeNumber; }
    public void setQrcodeNumber(String qrcodeNumber) { this.qrcodeNumber = qrcodeNumber; }
    public Date getUpdateTime() { return updateTime; }
    public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }
}
