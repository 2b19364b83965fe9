package com.brivitra.partner.platform.model;

import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InProrataSettlementUpload (table `prorata_settlement_upload`).
 */
public class InProrataSettlementUpload {
    private Long id;
    private Date createTime;
    private Integer fileType;
    private String link;
    private Integer operationType;
    private Integer status;
    private Date updateTime;
    private Integer yearMonth;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public Integer getFileType() { return fileType; }
    public void setFileType(Integer fileType) { this.fileType = fileType; }
    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }
    public Integer getOperationType() { return operationType; }
    public void setOperationType(Integer operationType) { this.operationType = operationType; }
    public Integer getStatus() { return status; }
    public void setStatus(Integer status) { this.status = status; }
    public Date getUpdateTime() { return updateTime; }
    public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }
    public Integer getYearMonth() { return yearMonth; }
    public void setYearMonth(Integer yearMonth) { this.yearMonth = yearMonth; }
}
