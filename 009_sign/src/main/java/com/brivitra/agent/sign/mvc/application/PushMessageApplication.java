package com.brivitra.agent.sign.mvc.application;

import com.brivitra.agent.sign.mvc.application.request.PushMessageReq;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 消息推送
 *
 */
@RestController
@RequestMapping("/push-message-application")
public interface PushMessageApplication {

    /**
     * 安卓消息推送
     *
     * @param pushMessageReq 推送消息
     */
    @RequestMapping(value = "/push-android", method = RequestMethod.POST)
    void pushAndroidMessage(PushMessageReq pushMessageReq);

    /**
     * ios消息推送
     *
     * @param pushMessageReq 推送消息
     */
    @RequestMapping(value = "/push-ios", method = RequestMethod.POST)
    void pushIosMessage(PushMessageReq pushMessageReq);
}
