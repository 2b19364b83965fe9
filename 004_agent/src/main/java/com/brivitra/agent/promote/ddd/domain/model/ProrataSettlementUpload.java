/*
 * Records one profit-share file for a given year-month, with its file type, operation type and
 * link, and tracks whether syncing it succeeded. A new record starts at status 1 with a creation
 * time. syncDown moves it to status 2 and syncError moves it to status 0; both stamp updateTime.
 * The seven-argument constructor restores every field exactly as given, so it does not reset the
 * status or the times.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.Entity;

import java.util.Date;

public class ProrataSettlementUpload extends Entity<ProrataSettlementUploadId> {

    /**分润年月*/
    private Integer yearMonth;
    /**分润文件类型 1：输入文件 ；2 存储文件*/
    private Integer fileType;
    /**分润文件操作类型 1：输入文件：文件上传 2：注销文件  ；2 存储文件：文件下载*/
    private Integer operationType;
    /**分润文件链接*/
    private String link;
    /**分润文件状态 1:新建 2:同步完成 0:同步失败*/
    private Integer status;
    /**创建时间*/
    private Date createTime;
    /**更新时间*/
    private Date updateTime;

    /**
     * Sets status to 1 and createTime to now. updateTime stays null until a sync outcome is
     * recorded.
     */
    public ProrataSettlementUpload(Integer yearMonth,Integer fileType, Integer operationType, String link) {
        this.yearMonth = yearMonth;
        this.fileType = fileType;
        this.operationType = operationType;
        this.link = link;
        this.status = 1;
        this.createTime = new Date();
    }

    /**
     * Nothing checks the current status first, so this can overwrite an earlier failure. Repeated
     * calls only move updateTime forward.
     */
    public void syncDown(){
        this.status = 2;
        this.updateTime = new Date();
    }

    public void syncError(){
        this.status = 0;
        this.updateTime = new Date();
    }

        public Integer getYearMonth() {return yearMonth;}

    public Integer getFileType() {
        return fileType;
    }

    public Integer getOperationType() {
        return operationType;
    }

    public String getLink() {
        return link;
    }

        public Integer getStatus() {
        return status;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

            public ProrataSettlementUpload(Integer yearMonth,Integer fileType, Integer operationType, String link, Integer status, Date createTime, Date updateTime) {
        this.yearMonth = yearMonth;
        this.fileType = fileType;
        this.operationType = operationType;
        this.link = link;
        this.status = status;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

        public ProrataSettlementUpload() {
    }
}
