/*
 * Records an uploaded revenue-share settlement file for a year-month, with its type, link and an
 * integer import status: 0 failed, 1 pending, 2 succeeded. A new upload starts pending with
 * operationType 0 and createTime now. syncDown moves it to 2 and syncError moves it to 0, and both
 * stamp updateTime. The long constructor rebuilds stored state as given.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.Entity;

import java.util.Date;

/**
 * 分成结算文件上传
 */
public class ProrataSettlementUpload extends Entity<ProrataSettlementUploadId> {

    private Integer yearMonth;              //年月
    private Integer fileType;               //文件类型
    private Integer operationType;          //文件操作类型
    private String link;                    //链接
    private Integer status;                 //导入状态 0-导入失败 1-待导入 2-导入成功
    private Date createTime;                //创建时间
    private Date updateTime;                //更新时间

    public ProrataSettlementUpload(Integer yearMonth, Integer fileType, String link){
        this.yearMonth = yearMonth;
        this.fileType = fileType;
        this.link = link;
        // Status 1 marks the file as waiting to be imported, and operationType defaults to 0;
        // updateTime stays null until a sync result is recorded.
        this.status = 1;
        this.operationType = 0;
        this.createTime = new Date();
    }

    public void syncDown(){
        // No check on the current status, so any state can become 2, including one that syncError
        // earlier set to 0.
        this.status = 2;
        this.updateTime = new Date();
    }

    public void syncError(){
        // Also unguarded: a successful import can still be set back to 0 by a later call.
        this.status = 0;
        this.updateTime = new Date();
    }

    public Integer getYearMonth() {
        return yearMonth;
    }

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

    public ProrataSettlementUpload(Integer yearMonth, Integer fileType, Integer operationType, String link, Integer status, Date createTime, Date updateTime) {
        this.yearMonth = yearMonth;
        this.fileType = fileType;
        this.operationType = operationType;
        this.link = link;
        this.status = status;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }
}
