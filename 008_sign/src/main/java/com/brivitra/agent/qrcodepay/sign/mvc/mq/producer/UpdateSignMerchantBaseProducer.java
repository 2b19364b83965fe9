package com.brivitra.agent.qrcodepay.sign.mvc.mq.producer;

import com.brivitra.agent.qrcodepay.sign.mvc.mq.message.UpdateSignMerchantBaseRequest;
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
 * 更新商户基础签约信息消息: UpdateSignMerchantBaseConsumer 收到后把通道资料写回 sign_merchant_base_info。
 */
@Component
public class UpdateSignMerchantBaseProducer {

    private static final Logger log = LoggerFactory.getLogger(UpdateSignMerchantBaseProducer.class);

    @Autowired
    private RocketMqConfig rocketMqConfig;

    /**
     * The caller passes in the producer and keeps ownership of it. Send failures are only printed.
     */
    public void updateSignMerchantBaseMq(Long merchantId, Long payChannelId, DefaultMQProducer defaultMQProducer) {
        UpdateSignMerchantBaseRequest request = new UpdateSignMerchantBaseRequest();
        request.setMerchantId(merchantId);
        request.setPayChannelId(payChannelId);
        Message message = new Message();
        message.setBody(JacksonUtils.toJson(new ObjectMapper(), request).getBytes());
        message.setTopic(rocketMqConfig.getTopic());
        message.setTags(rocketMqConfig.getSignBase());
        try {
            log.info("UpdateSignMerchantBaseProducer发送信息={}", message.toString());
            defaultMQProducer.send(message);
            log.info("UpdateSignMerchantBaseProducer发送成功");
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
