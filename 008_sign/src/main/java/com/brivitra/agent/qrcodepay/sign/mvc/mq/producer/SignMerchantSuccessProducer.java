/*
 * Publishes one sign-success message that carries only the merchant id, tagged with
 * rocketMqConfig.getSignSuccess(). It sends through the inherited send method using the caller's
 * producer.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.mq.producer;

import com.brivitra.agent.qrcodepay.sign.mvc.mq.message.SignMerchantSuccessRequest;

import org.apache.rocketmq.client.producer.DefaultMQProducer;
import org.springframework.stereotype.Component;

/**
 * 签约成功消息: SignMerchantSuccessConsumer 收到后通知开放平台进件的商户。
 */
@Component
public class SignMerchantSuccessProducer extends SignMessageProducer {

    public void sendSuccessMq(Long merchantId, DefaultMQProducer defaultMQProducer) {
        SignMerchantSuccessRequest request = new SignMerchantSuccessRequest();
        request.setMerchantId(merchantId);
        send(request, rocketMqConfig.getSignSuccess(), defaultMQProducer);
    }
}
