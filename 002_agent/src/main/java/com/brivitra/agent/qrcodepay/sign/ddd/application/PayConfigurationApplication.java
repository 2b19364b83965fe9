package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.brivitra.agent.qrcodepay.sign.ddd.application.command.PayConfigurationCommand;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * @Description 支付配置 接口
 */
@RequestMapping("/mobilepay-pay-configuration-application")
public interface PayConfigurationApplication {


    /**
     * 二维码支付通道配置
     * */
    @RequestMapping(value = "/pay-configuration", method = RequestMethod.POST)
    void payConfiguration(PayConfigurationCommand configurationCommand);

}
