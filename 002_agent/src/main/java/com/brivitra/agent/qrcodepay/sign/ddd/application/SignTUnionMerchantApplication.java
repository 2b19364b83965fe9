/*
 * Declares the POST endpoints for TUnion merchant sign-up. Basic info and payment configuration
 * are both submitted as SubmitTUnionCommand. Status queries and personal electronic signing take
 * the BestPoly QuerySubmitStatusCommand and return a String-to-String map. A callback path returns
 * a String, and one endpoint takes no input and returns an Integer.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model.QuerySubmitStatusCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model.SubmitTUnionCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model.TUnionSignCallbackCommand;

import java.util.Map;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The method secretSignTUnionMerchant is mapped to /select-sign-tUnion-merchant. Because the Java
 * name and the path differ, search by path when tracing calls from clients. The path keeps its
 * mixed-case segment exactly as written.
 */
@RequestMapping("/mobilepay-sign-t-union-merchant-application")
public interface SignTUnionMerchantApplication {

    /**
     * 提交基本信息
     */
    @RequestMapping(value = "/submit-common", method = RequestMethod.POST)
    void submitCommon(SubmitTUnionCommand command);

    /**
     * 提交支付配置
     */
    @RequestMapping(value = "/submit-last-step", method = RequestMethod.POST)
    void submitLastStep(SubmitTUnionCommand command);

    /**
     * 查询入驻状态
     */
    @RequestMapping(value = "/query-submit-status", method = RequestMethod.POST)
    Map<String, String> querySubmitStatus(QuerySubmitStatusCommand command);

    /**
     * 个人电子签约
     */
    @RequestMapping(value = "/elect-sign", method = RequestMethod.POST)
    Map<String, String> electSign(QuerySubmitStatusCommand command);

    /**
     * 回调
     */
    @RequestMapping(value = "/callback", method = RequestMethod.POST)
    String callback(TUnionSignCallbackCommand command);

    /**
     * 商户入驻
     */
    @RequestMapping(value = "/select-sign-tUnion-merchant", method = RequestMethod.POST)
    Integer secretSignTUnionMerchant();
}
