package com.brivitra.agent.qrcodepay.sign.mvc.mq.producer;

import com.brivitra.agent.qrcodepay.sign.mvc.mq.message.SignPaymentEventRequest;
import com.brivitra.agent.qrcodepay.sign.mvc.service.config.RocketMqConfig;
import com.brivitra.agent.common.JacksonUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.apache.rocketmq.client.exception.MQBrokerException;
import org.apache.rocketmq.client.exception.MQClientException;
import org.apache.rocketmq.client.producer.DefaultMQProducer;
import org.apache.rocketmq.common.message.Message;
import org.apache.rocketmq.remoting.exception.RemotingException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 一键进件消息: SignPaymentEventConsumer 收到后向各支付通道提交商户资料。
 */
@Component
public class SignPaymentEventProducer {

    private static final Logger log = LoggerFactory.getLogger(SignPaymentEventProducer.class);

    @Autowired
    private RocketMqConfig rocketMqConfig;

    /**
     * The caller passes in the producer and keeps ownership of it. Send failures are only printed.
     */
    public void signPaymentEventMq(Long merchantId, Long managerId, DefaultMQProducer defaultMQProducer) {
        SignPaymentEventRequest request = new SignPaymentEventRequest();
        request.setMerchantId(merchantId);
        request.setManagerId(managerId);
        Message message = new Message();
        message.setBody(JacksonUtils.toJson(new ObjectMapper(), request).getBytes());
        message.setTopic(rocketMqConfig.getTopic());
        message.setTags(rocketMqConfig.getSignEvent());
        try {
            log.info("SignPaymentEventProducer发送信息={}", message.toString());
            defaultMQProducer.send(message);
            log.info("SignPaymentEventProducer发送成功");
        } catch (MQClientException e) {
            e.printStackTrace();
        } catch (RemotingException e) {
            e.printStackTrace();
        } catch (MQBrokerException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
