package com.brivitra.partner.platform.model;

import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InQrcodeBatch (table `qrcode_batch`).
 */
public class InQrcodeBatch {
    private Long id;
    private Long batchNo;
    private Date createTime;
    private Long creator;
    private Byte deleteStatus;
    private String downloadUrl;
    private Long number;
    private Byte status;
    private Date updateTime;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Long getBatchNo() { return batchNo; }
    public void setBatchNo(Long batchNo) { this.batchNo = batchNo; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public Long getCreator() { return creator; }
    public void setCreator(Long creator) { this.creator = creator; }
    public Byte getDeleteStatus() { return deleteStatus; }
    public void setDeleteStatus(Byte deleteStatus) { this.deleteStatus = deleteStatus; }
    public String getDownloadUrl() { return downloadUrl; }
    public void setDownloadUrl(String downloadUrl) { this.downloadUrl = downloadUrl; }
    public Long getNumber() { return number; }
    public void setNumber(Long number) { this.number = number; }
    public Byte getStatus() { return status; }
    public void setStatus(Byte status) { this.status = status; }
    public Date getUpdateTime() { return updateTime; }
    public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }
}
