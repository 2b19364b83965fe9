/*
 * Holds Pufa settings that Spring injects from properties; each is blank when its property is
 * missing, except the gateway url, which has a built-in default, and Lombok generates the
 * accessors.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service.config;

import lombok.Data;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

/**
 * 浦发配置
 */
@Configuration
@Data
@Deprecated
public class SignPufaBankConfig {

    /**
     * 客户端 appid
     */
    @Value("${poly.pay.customer.appid:}")
    private String customerAppId;

    /**
     * 客户端 secret
     */
    @Value("${poly.pay.customer.secret:}")
    private String customerKey;

    /**
     * 微信 public partner
     */
    @Value("${xingye.weixin.public.partner:}")
    private String pufaWeiXinPublicPartner;

    /**
     * 商户信息通知url
     */
    @Value("${pay.xingye.merchant.notify.url:}")
    private String merchantNotifyUrl;


    /**
     * Read from direct.xingye.partner and, like key below, left blank when the property is unset.
     */
    @Value("${direct.xingye.partner:}")
    private String partner;

    @Value("${direct.xingye.key:}")
    private String key;

    /**
     * Kept apart from pufaWeiXinPublicPartner because it comes from a different property, so the
     * two values can differ.
     */
    @Value("${direct.xingye.weixin.public.partner:}")
    private String directPufaWeiXinPublicPartner;

    /**
     * 支付网关请求 url
     */
    @Value("${pufa.gateway.url:https://interface.swiftpass.cn/sppay-interface-war/gateway}")
    private String url;
}
