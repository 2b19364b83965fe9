/*
 * Publishes one payment-event message with the merchant and manager ids, tagged with
 * rocketMqConfig.getSignEvent(). Send errors surface as the IllegalStateException thrown by
 * SignMessageProducer.send.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.mq.producer;

import com.brivitra.agent.qrcodepay.sign.mvc.mq.message.SignPaymentEventRequest;

import org.apache.rocketmq.client.producer.DefaultMQProducer;
import org.springframework.stereotype.Component;

/**
 * 一键进件消息: SignPaymentEventConsumer 收到后向各支付通道提交商户资料。
 */
@Component
public class SignPaymentEventProducer extends SignMessageProducer {

    public void signPaymentEventMq(Long merchantId, Long managerId, DefaultMQProducer defaultMQProducer) {
        SignPaymentEventRequest request = new SignPaymentEventRequest();
        request.setMerchantId(merchantId);
        request.setManagerId(managerId);
        send(request, rocketMqConfig.getSignEvent(), defaultMQProducer);
    }
}
