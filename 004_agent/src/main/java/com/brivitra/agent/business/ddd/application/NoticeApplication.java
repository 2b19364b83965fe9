package com.brivitra.agent.business.ddd.application;

import com.brivitra.agent.business.ddd.application.command.CancelPublishNoticeCommand;
import com.brivitra.agent.business.ddd.application.command.CreateNoticeCommand;
import com.brivitra.agent.business.ddd.application.command.DeleteNoticeCommand;
import com.brivitra.agent.business.ddd.application.command.PublishNoticeCommand;
import com.brivitra.agent.business.ddd.application.command.UpdateNoticeCommand;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 通知
 */
@RequestMapping("/business-notice-application")
public interface NoticeApplication {

    /**
     * 创建通知
     */
    @RequestMapping(value = "/create", method = RequestMethod.POST)
    public void create(CreateNoticeCommand command);

    /**
     * 更新通知
     */
    @RequestMapping(value = "/update", method = RequestMethod.POST)
    public void update(UpdateNoticeCommand command);

    /**
     * 删除通知
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public void delete(DeleteNoticeCommand command);

    /**
     * 发布通知
     */
    @RequestMapping(value = "/publish", method = RequestMethod.POST)
    public void publish(PublishNoticeCommand command);

    /**
     * 取消发布通知
     */
    @RequestMapping(value = "/cancel-publish", method = RequestMethod.POST)
    public void cancelPublish(CancelPublishNoticeCommand command);

    /**
     * 提交审核
     */
    @RequestMapping(value = "/check", method = RequestMethod.POST)
    public void check(PublishNoticeCommand command);

    /**
     * 审核通过
     */
    @RequestMapping(value = "/check-pass", method = RequestMethod.POST)
    public void checkPass(PublishNoticeCommand command);

    /**
     * 审核不通过
     */
    @RequestMapping(value = "/check-fail", method = RequestMethod.POST)
    public void checkFail(PublishNoticeCommand command);

}
