/*
 * Publishes the merchant id and pay channel id under the tag rocketMqConfig.getSignBase(). It
 * reuses SignMessageProducer's topic, JSON body and logging, and the caller supplies and keeps the
 * producer.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.mq.producer;

import com.brivitra.agent.qrcodepay.sign.mvc.mq.message.UpdateSignMerchantBaseRequest;

import org.apache.rocketmq.client.producer.DefaultMQProducer;
import org.springframework.stereotype.Component;

/**
 * 更新商户基础签约信息消息: UpdateSignMerchantBaseConsumer 收到后把通道资料写回 sign_merchant_base_info。
 */
@Component
public class UpdateSignMerchantBaseProducer extends SignMessageProducer {

    public void updateSignMerchantBaseMq(Long merchantId, Long payChannelId, DefaultMQProducer defaultMQProducer) {
        UpdateSignMerchantBaseRequest request = new UpdateSignMerchantBaseRequest();
        request.setMerchantId(merchantId);
        request.setPayChannelId(payChannelId);
        send(request, rocketMqConfig.getSignBase(), defaultMQProducer);
    }
}
