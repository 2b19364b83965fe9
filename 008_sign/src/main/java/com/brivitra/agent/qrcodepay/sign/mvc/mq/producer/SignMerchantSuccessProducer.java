package com.brivitra.agent.qrcodepay.sign.mvc.mq.producer;

import com.brivitra.agent.qrcodepay.sign.mvc.mq.message.SignMerchantSuccessRequest;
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
 * 签约成功消息: SignMerchantSuccessConsumer 收到后通知开放平台进件的商户。
 */
@Component
public class SignMerchantSuccessProducer {

    private static final Logger log = LoggerFactory.getLogger(SignMerchantSuccessProducer.class);

    @Autowired
    private RocketMqConfig rocketMqConfig;

    /**
     * The caller passes in the producer and keeps ownership of it. Send failures are only printed.
     */
    public void sendSuccessMq(Long merchantId, DefaultMQProducer defaultMQProducer) {
        SignMerchantSuccessRequest request = new SignMerchantSuccessRequest();
        request.setMerchantId(merchantId);
        Message message = new Message();
        message.setBody(JacksonUtils.toJson(new ObjectMapper(), request).getBytes());
        message.setTopic(rocketMqConfig.getTopic());
        message.setTags(rocketMqConfig.getSignSuccess());
        try {
            log.info("SignMerchantSuccessProducer发送信息={}", message.toString());
            defaultMQProducer.send(message);
            log.info("SignMerchantSuccessProducer发送成功");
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
