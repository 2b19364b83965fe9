/*
 * Sends a ReturnMessageDTO as JSON to the configured topic under the sign-success-advice tag,
 * through a producer the caller supplies. The DTO's time count picks a delay level from timeLevel,
 * and past the end of the table no delay is set. Send errors come back as IllegalStateException.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.mq.producer;

import com.brivitra.agent.qrcodepay.sign.mvc.service.config.RocketMqConfig;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.ReturnMessageDTO;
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

@Component
public class SignSuccessAdviceProducer {

    private static final Logger log = LoggerFactory.getLogger(SignSuccessAdviceProducer.class);

    @Autowired
    private RocketMqConfig rocketMqConfig;

    /**
     * The one-argument constructor lets a config be passed in when the class is created by hand,
     * and the field injection above fills the same field.
     */
    public SignSuccessAdviceProducer(RocketMqConfig rocketMqConfig) {
        this.rocketMqConfig = rocketMqConfig;
    }

    public SignSuccessAdviceProducer() {

    }

    /*
    第N次发送所用的延时等级为数组中第N个值
    */
    static final int[] timeLevel={3,3,4,4,7,7,14,14,16,16,17};

    /**
     * The caller owns defaultMQProducer and must have started it, and send blocks until the broker
     * answers or fails. For example, time 1 uses timeLevel[0] = 3, time 5 uses timeLevel[4] = 7,
     * time 11 uses the last entry 17, and time 12 or null sets no delay. A time of 0 or below
     * passes the check, indexes below zero and throws ArrayIndexOutOfBoundsException before
     * anything is sent.
     */
    public void sendSuccessMq(ReturnMessageDTO returnMessageDTO, DefaultMQProducer defaultMQProducer){
        Message message = new Message();
        // The body is the DTO serialised by JacksonUtils with a new ObjectMapper on each call.
        message.setBody(JacksonUtils.toJson(new ObjectMapper(),returnMessageDTO).getBytes());
        message.setTopic(rocketMqConfig.getTopic());
        message.setTags(rocketMqConfig.getSignSuccessAdvice());
        if (returnMessageDTO.getTime()!=null&&returnMessageDTO.getTime()<=timeLevel.length) {
            message.setDelayTimeLevel(timeLevel[returnMessageDTO.getTime()-1]);
        }

        // Send failures are rethrown as unchecked exceptions, so the caller can tell whether the
        // message went out.
        try {
            log.info("SignSuccessAdviceProducer发送信息={}",message.toString());
            defaultMQProducer.send(message);
            log.info("SignSuccessAdviceProducer发送成功");
        } catch (MQClientException e) {
            throw new IllegalStateException("SignSuccessAdviceProducer发送失败", e);
        } catch (RemotingException e) {
            throw new IllegalStateException("SignSuccessAdviceProducer发送失败", e);
        } catch (MQBrokerException e) {
            throw new IllegalStateException("SignSuccessAdviceProducer发送失败", e);
        } catch (InterruptedException e) {
            // Restoring the interrupt flag keeps the interruption visible to callers after the
            // wrapped exception is thrown.
            Thread.currentThread().interrupt();
            throw new IllegalStateException("SignSuccessAdviceProducer发送中断", e);
        }
    }
}
