/*
 * Application service for announcements, with each public method running in a Spring transaction.
 * create builds a Notice from the command's title, content and attachment, plus the manager,
 * notice type, platform type and current time. It then sets the publish state and saves the
 * notice. update, delete, publish and cancelPublish each load the notice by id and throw
 * NoticeNotExistException when it is absent. They then change it through the model and write it
 * back. The class only chooses which model call to make.
 */
package com.brivitra.agent.business.ddd.application;

import com.brivitra.agent.business.ddd.application.command.CancelPublishNoticeCommand;
import com.brivitra.agent.business.ddd.application.command.CreateNoticeCommand;
import com.brivitra.agent.business.ddd.application.command.DeleteNoticeCommand;
import com.brivitra.agent.business.ddd.application.command.PublishNoticeCommand;
import com.brivitra.agent.business.ddd.application.command.UpdateNoticeCommand;
import com.brivitra.agent.business.ddd.application.exception.NoticeNotExistException;
import com.brivitra.agent.business.ddd.domain.model.Notice;
import com.brivitra.agent.business.ddd.domain.model.NoticeContent;
import com.brivitra.agent.business.ddd.domain.model.NoticeId;
import com.brivitra.agent.business.ddd.domain.model.PublishStatus;
import com.brivitra.agent.business.ddd.domain.repository.NoticeRepository;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.dddbase.application.Application;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 公告
 */
@Service
@Transactional
public class NoticeApplication implements Application {

    @Autowired
    private NoticeRepository noticeRepository;

    /**
     * 创建公告
     * @param command
     */
    public void create(CreateNoticeCommand command) {
        Notice notice = new Notice(new NoticeContent(command.getTitle(), command.getContent(), command.getAttachment()), new ManagerId(command.getManagerId()), command.getNoticeType(), command.getPlatType(), new Date());
        // Only a publishStatus equal to the code of PublishStatus.PUBLISHED publishes; any other
        // value, null included, goes to cancelPublish. This way a new notice always gets one
        // explicit state call. With the constant's code on the left, a null status yields false
        // instead of a NullPointerException.
        if (PublishStatus.PUBLISHED.getCode().equals(command.getPublishStatus())) {
            notice.publish();
        } else {
            notice.cancelPublish();
        }
        noticeRepository.save(notice);
    }

    /**
     * 修改公告
     * @param command
     */
    public void update(UpdateNoticeCommand command){
        Notice notice = noticeRepository.fromId(new NoticeId(command.getId()));
        if(notice == null){
            throw new NoticeNotExistException();
        }
        // The whole content is passed as a fresh NoticeContent built from the command, so title,
        // content and attachment are all taken from it. The publish state is not part of this
        // call.
        notice.updateNotice(new NoticeContent(command.getTitle(),command.getContent(),command.getAttachment()),new ManagerId(command.getManagerId()), command.getNoticeType(),command.getPlatType());
        noticeRepository.update(notice);
    }

    /**
     * 删除公告
     * @param command
     */
    public void delete(DeleteNoticeCommand command) {
        Notice notice = noticeRepository.fromId(new NoticeId(command.getId()));
        if (notice == null) {
            throw new NoticeNotExistException();
        }
        noticeRepository.delete(notice);
    }

    /**
     * 发布公告
     * @param command
     */
    public void publish(PublishNoticeCommand command) {
        Notice notice = noticeRepository.fromId(new NoticeId(command.getId()));
        if (notice == null) {
            throw new NoticeNotExistException();
        }
        // No check of the notice's current state is made in this method before publishing.
        notice.publish();
        noticeRepository.update(notice);
    }

    /**
     * 取消发布公告
     * @param command
     */
    public void cancelPublish(CancelPublishNoticeCommand command) {
        Notice notice = noticeRepository.fromId(new NoticeId(command.getId()));
        if (notice == null) {
            throw new NoticeNotExistException();
        }
        // This mirrors publish: the same existence check, then the opposite state call, then an
        // update.
        notice.cancelPublish();
        noticeRepository.update(notice);
    }

}
