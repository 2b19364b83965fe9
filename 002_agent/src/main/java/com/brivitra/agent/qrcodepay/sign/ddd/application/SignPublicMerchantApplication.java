/*
 * Declares two POST endpoints that share SignPublicMerchantCommand. One submits or updates
 * public-network info with no return value, and the other reads it back as a
 * SignPublicMerchantDto.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SignPublicMerchantCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignPublicMerchantDto;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Both endpoints resolve under this prefix, for example
 * /mobilepay-sign-public-merchant-application/submit-public-info.
 */
@RequestMapping("/mobilepay-sign-public-merchant-application")
public interface SignPublicMerchantApplication {

    /**
     * 提交或修改公网信息
     */
    @RequestMapping(value = "/submit-public-info", method = RequestMethod.POST)
    void submitInfo(SignPublicMerchantCommand command);

    /**
     * 查询公网信息
     */
    @RequestMapping(value = "/query-public-info", method = RequestMethod.POST)
    SignPublicMerchantDto queryInfo(SignPublicMerchantCommand command);

}
