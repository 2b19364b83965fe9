/*
 * Binds the property lakala.merchant.notify.url to callbackUrl; the empty default after the colon
 * keeps startup from failing when it is unset.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.service.config;

import lombok.Data;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

/**
 * 拉卡拉进件回调地址。
 */
@Configuration
@Data
public class SignLaCaraConfig {

    @Value("${lakala.merchant.notify.url:}")
    private String callbackUrl;
}
