/*
 * Defines the HTTP contract for unread-message tracking: initialize sets up unread records from an
 * InitializeReq, and readMark records that messages were read, declared transactional so its
 * writes commit or roll back together.
 */
package com.brivitra.agent.business.ddd.application;

import com.brivitra.agent.business.ddd.application.request.InitializeReq;
import com.brivitra.agent.business.ddd.application.request.ReadMarkReq;

import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Prefixes each method path, so readMark answers POST /business-message-application/read-mark.
 */
@RequestMapping("/business-message-application")
public interface MessageApplication {

    /**
     * 初始化未读消息记录
     *
     * @param initializeReq request
     */
    @RequestMapping(value = "/initialize", method = RequestMethod.POST)
    void initialize(InitializeReq initializeReq);

    /**
     * 已阅读消息
     *
     * @param readMarkReq request
     */
    @Transactional
    @RequestMapping(value = "/read-mark", method = RequestMethod.POST)
    void readMark(ReadMarkReq readMarkReq);

}
