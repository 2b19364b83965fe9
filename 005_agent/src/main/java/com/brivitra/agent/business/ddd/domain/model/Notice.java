/*
 * Domain entity for a notice, news item or update aimed at the agent or merchant platform, with a
 * publish and unpublish lifecycle. The creating constructor and updateNotice turn the integer type
 * code and the byte platform code into enums through NoticeType and PlatType. Either unknown code
 * makes them throw PlatTypeNotMatchException. publish and cancelPublish each reject a repeat of
 * the current state with their own exception and return the new status.
 */
package com.brivitra.agent.business.ddd.domain.model;

import com.brivitra.agent.business.ddd.domain.exception.NoticeNotPublishedException;
import com.brivitra.agent.business.ddd.domain.exception.NoticePublishedException;
import com.brivitra.agent.business.ddd.domain.exception.PlatTypeNotMatchException;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.dddbase.Entity;

import java.util.Date;

public class Notice extends Entity<NoticeId>{
    private NoticeContent noticeContent;
    private ManagerId managerId;
    private PublishStatus publishStatus;
    private NoticeType noticeType;
    private PlatType platType;
    private Date releaseTime;
    private Date createTime;
    private Date updateTime;

    public Notice(NoticeId noticeId, NoticeContent noticeContent, ManagerId managerId, PublishStatus publishStatus, NoticeType noticeType, PlatType platType, Date releaseTime, Date createTime, Date updateTime) {
        this.setId(noticeId);
        this.noticeContent = noticeContent;
        this.managerId = managerId;
        this.publishStatus = publishStatus;
        this.noticeType = noticeType;
        this.platType = platType;
        this.releaseTime = releaseTime;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    /**
     * A new notice starts with a null publishStatus, no id and no releaseTime. A null or unknown
     * type code, for example 3, throws.
     */
    public Notice(NoticeContent noticeContent, ManagerId managerId, Integer noticeType, Byte platType, Date createTime) {
        this.noticeContent = noticeContent;
        this.managerId = managerId;

        NoticeType nt = NoticeType.getTypeByCode(noticeType);
        if(nt == null){
            throw new PlatTypeNotMatchException();
        }
        this.noticeType = nt;

        PlatType pt = PlatType.getTypeByCode(platType);
        if(pt == null){
            throw  new PlatTypeNotMatchException();
        }
        this.platType = pt;

        this.createTime = createTime;
    }

    /**
     * Content and manager are assigned before the code checks, so a rejected code still leaves
     * them replaced on this instance. Publish status and releaseTime are not touched here.
     */
    public void updateNotice(NoticeContent noticeContent, ManagerId managerId, Integer noticeType, Byte platType){
        this.noticeContent = noticeContent;
        this.managerId = managerId;

        NoticeType nt = NoticeType.getTypeByCode(noticeType);
        if(nt == null){
            throw new PlatTypeNotMatchException();
        }
        this.noticeType = nt;

        PlatType pt = PlatType.getTypeByCode(platType);
        if(pt == null){
            throw  new PlatTypeNotMatchException();
        }
        this.platType = pt;

        this.updateTime = new Date();
    }

    public PublishStatus publish(){
        // A null status counts as not yet published, so a newly created notice can be published;
        // statuses are compared by their codes with equals.
        if(this.getPublishStatus() != null && PublishStatus.PUBLISHED.getCode().equals(this.getPublishStatus().getCode())){
            throw new NoticePublishedException();
        }
        this.publishStatus = PublishStatus.PUBLISHED;
        // Each publish stamps a fresh releaseTime, so unpublishing and then republishing moves it
        // forward.
        this.releaseTime = new Date();
        this.updateTime = new Date();
        return this.getPublishStatus();
    }

    public PublishStatus cancelPublish(){
        // Throws only when the notice is already NOT_PUBLISH; a null status passes and becomes
        // NOT_PUBLISH.
        if(this.getPublishStatus() != null && PublishStatus.NOT_PUBLISH.getCode().equals(this.getPublishStatus().getCode())){
            throw new NoticeNotPublishedException();
        }
        // releaseTime keeps the value from the last publish.
        this.publishStatus = PublishStatus.NOT_PUBLISH;
        this.updateTime = new Date();
        return this.getPublishStatus();
    }

    public NoticeContent getNoticeContent() {
        return noticeContent;
    }

    public ManagerId getManagerId() {
        return managerId;
    }

    public PublishStatus getPublishStatus() {
        return publishStatus;
    }

    public NoticeType getNoticeType() {
        return noticeType;
    }

    public PlatType getPlatType() {
        return platType;
    }

    public Date getReleaseTime() {
        return releaseTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }
}
