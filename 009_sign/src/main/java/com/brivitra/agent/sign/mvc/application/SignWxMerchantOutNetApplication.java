package com.brivitra.agent.sign.mvc.application;

import com.brivitra.agent.sign.mvc.request.CommonRequest;
import com.brivitra.agent.sign.mvc.request.WxOutRequest;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 *  多渠道微信
 *
 */
@RequestMapping("/wx-outnet-application")
public interface SignWxMerchantOutNetApplication {

    /**
     * 创建微信商户
     */
    @RequestMapping(value = "/wx-submchmanage", method = RequestMethod.POST)
    String doRefund(WxOutRequest wxOutRequest);

    /**
     * test用jar字符
     */
    @RequestMapping(value = "/wx-test-str", method = RequestMethod.POST)
    String teststr(CommonRequest requests);
}
