/*
 * Supplies onboarding templates in two ways. get fetches a template for a channel from the remote
 * sign interface and copies it into a DTO. getWx serves WeChat template text from Redis and
 * refills the cache from built-in constants when the entry is empty.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.enums.PayChannelEnum;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.MchSignTemplateDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.AggregativeMerchantSignInterface;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.common.Constant;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.request.GetTemplateRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.response.MchSignTemplateResponse;

import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/**
 * <p>
 * describe: 进件模板query
 * </p>
 */
@Component
public class MerchantSignTemplateQuery {

    @Autowired
    private AggregativeMerchantSignInterface aggregativeMerchantSignInterface;

    @Autowired
    private StringRedisTemplate redisTemplate;

    /**
     * The response is copied into the DTO by matching property names, so only fields with the same
     * names carry over.
     */
    public MchSignTemplateDTO get(PayChannelEnum payChannel) {
        GetTemplateRequest request = new GetTemplateRequest();
        request.setPayChannel(payChannel);
        MchSignTemplateResponse response = aggregativeMerchantSignInterface.getTemplate(request);
        MchSignTemplateDTO dto = new MchSignTemplateDTO();
        BeanUtils.copyProperties(response, dto);
        return dto;
    }

    public String getWx(PayChannelEnum payChannel) {
        // Only WX uses the first cache key. Every other channel, including WXV2 and ALI, reads the
        // direct key.
        boolean old = payChannel.value.equals(PayChannelEnum.WX.value);

        String key = old ? "wx_sign_template_for_app" : "wx_sign_template_for_app_direct";

        String template = redisTemplate.opsForValue().get(key);
        // A missing or blank entry is replaced with the built-in constant and stored with a
        // 1440-minute (one-day) expiry. A value placed in Redis by other means is served as it is
        // until it is removed or expires.
        if (StringUtils.isBlank(template)) {
            template = old ? Constant.WX_SIGN_TEMPLATE_FOR_APP : Constant.WX_SIGN_TEMPLATE_FOR_APP_DIRECT;
            redisTemplate.opsForValue().set(key, template, 1440, TimeUnit.MINUTES);
        }

        return template;
    }


}
