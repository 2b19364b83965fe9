/*
 * Persists Notice aggregates as InNoticeWithBLOBs rows through InNoticeMapper. fromId splits a row
 * into a NoticeId, a NoticeContent of title, content and attachment, a creator ManagerId and three
 * enums mapped from codes. transform does the reverse for update and save, copying only the parts
 * that are present. save writes the generated key back onto the Notice, and delete is skipped for
 * a Notice without an id.
 */
package com.brivitra.agent.business.ddd.domain.repository;

import com.brivitra.agent.business.ddd.domain.model.Notice;
import com.brivitra.agent.business.ddd.domain.model.NoticeContent;
import com.brivitra.agent.business.ddd.domain.model.NoticeId;
import com.brivitra.agent.business.ddd.domain.model.NoticeType;
import com.brivitra.agent.business.ddd.domain.model.PlatType;
import com.brivitra.agent.business.ddd.domain.model.PublishStatus;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.dddbase.Repository;
import com.brivitra.partner.platform.dao.InNoticeMapper;
import com.brivitra.partner.platform.model.InNoticeWithBLOBs;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class NoticeRepository implements Repository<Notice, NoticeId> {
    
    @Autowired
    private InNoticeMapper inNoticeMapper;
    
    @Override
    public Notice fromId(NoticeId noticeId) {
        InNoticeWithBLOBs inNotice = inNoticeMapper.selectByPrimaryKey(noticeId.getId());
        if(inNotice == null){
            return null;
        }
        // PublishStatus.getStatusByCode returns null for an unknown or null published code, so the
        // Notice can end up holding a null status.
        Notice notice = new Notice(new NoticeId(inNotice.getId()),
                new NoticeContent(inNotice.getTitle(), inNotice.getContent(), inNotice.getAttachment()),
                new ManagerId(inNotice.getCreator()), PublishStatus.getStatusByCode(inNotice.getPublished()),
                NoticeType.getTypeByCode(inNotice.getType()), PlatType.getTypeByCode(inNotice.getPlat()),
                inNotice.getReleaseTime(), inNotice.getCreateTime(), inNotice.getUpdateTime());
        return notice;
    }

    @Override
    public void update(Notice notice) {
        InNoticeWithBLOBs inNotice = transform(notice);
        // This full update includes the BLOB columns, so fields that transform leaves null, such
        // as content when NoticeContent is absent, are written as null.
        inNoticeMapper.updateByPrimaryKeyWithBLOBs(inNotice);
    }

    @Override
    public void save(Notice notice) {
        InNoticeWithBLOBs inNotice = transform(notice);
        inNoticeMapper.insertSelective(inNotice);
        // The key set on inNotice by the insert is copied back so that later update or delete
        // calls can address the row.
        notice.setId(new NoticeId(inNotice.getId()));
    }

    public void delete(Notice notice) {
        if(notice.getId() != null){
            inNoticeMapper.deleteByPrimaryKey(notice.getId().getId());
        }
    }

    private InNoticeWithBLOBs transform(Notice notice){
        InNoticeWithBLOBs inNotice = new InNoticeWithBLOBs();
        if(notice.getId() != null){
            inNotice.setId(notice.getId().getId());
        }
        // Title, content and attachment come only from NoticeContent, and without it all three
        // stay null.
        if(notice.getNoticeContent() != null){
            inNotice.setTitle(notice.getNoticeContent().getTitle());
            inNotice.setContent(notice.getNoticeContent().getContent());
            inNotice.setAttachment(notice.getNoticeContent().getAttachment());
        }
        if(notice.getManagerId() != null){
            inNotice.setCreator(notice.getManagerId().getId());
        }
        if(notice.getPublishStatus() != null){
            inNotice.setPublished(notice.getPublishStatus().getCode());
        }
        if(notice.getNoticeType() != null){
            inNotice.setType(notice.getNoticeType().getCode());
        }
        if(notice.getPlatType() != null){
            inNotice.setPlat(notice.getPlatType().getCode());
        }
        // Timestamps are copied as they are and never generated here, so callers must set them
        // before save or update.
        inNotice.setReleaseTime(notice.getReleaseTime());
        inNotice.setCreateTime(notice.getCreateTime());
        inNotice.setUpdateTime(notice.getUpdateTime());
        return inNotice;
    }
}
