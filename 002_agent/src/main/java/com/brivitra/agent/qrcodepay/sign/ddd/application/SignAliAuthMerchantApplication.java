package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.brivitra.agent.qrcodepay.sign.ddd.application.request.SubmitToPolyPayRequest;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 签约待提交至第三方接听应用接口
 */
@RequestMapping("/mobilepay-sign-ali-auth-merchant-application")
public interface SignAliAuthMerchantApplication {

    /**
     * 提交至poly支付宝授权
     * */
    @RequestMapping(value = "/submit-to-poly-pay", method = RequestMethod.POST)
    void submitToPolyPay(SubmitToPolyPayRequest submitToPolyPayRequest);

    /**
     * 支付宝刷脸授权
     */
    @RequestMapping(value = "/submit", method = RequestMethod.POST)
    void submit(SubmitToPolyPayRequest submitToPolyPayRequest);

}
