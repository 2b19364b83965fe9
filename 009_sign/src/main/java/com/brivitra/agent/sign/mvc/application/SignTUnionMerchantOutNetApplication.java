package com.brivitra.agent.sign.mvc.application;

import com.brivitra.agent.sign.mvc.application.request.SignTUnionMerchantOutNetRequest;

import java.util.Map;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 银联商户适配器
 *
 */
@RestController
@RequestMapping("/t-union-outnet-application")
public interface SignTUnionMerchantOutNetApplication {

    /**
     *  访问中间件
     */
    @RequestMapping(value = "/do-request", method = RequestMethod.POST)
    Map<String, String> doRequest(SignTUnionMerchantOutNetRequest signTUnionMerchantOutNetRequest)
            throws Exception;
}
