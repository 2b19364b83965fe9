/*
 * Common send path for the sign producers. Each subclass builds a request object and calls send
 * with its own tag from RocketMqConfig, while the topic always comes from
 * rocketMqConfig.getTopic(). send serializes the body to JSON, logs the message, and sends it
 * synchronously through the producer the caller supplies.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.mq.producer;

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

/**
 * Sending part of the sign producers, as SignSuccessAdviceProducer sends: the body as JSON on the sign
 * topic with one tag.
 */
public abstract class SignMessageProducer {

    /**
     * getClass() names the logger after the concrete subclass, and send uses the same simple name
     * in its log lines and error text.
     */
    private final Logger log = LoggerFactory.getLogger(getClass());

    @Autowired
    protected RocketMqConfig rocketMqConfig;

    /**
     * The caller passes in the producer and keeps ownership of it. Send failures are thrown as IllegalStateException.
     */
    protected void send(Object body, String tags, DefaultMQProducer defaultMQProducer) {
        Message message = new Message();
        // A fresh ObjectMapper is created per message. getBytes() is called without a charset, so
        // the JSON is encoded in the JVM's default charset.
        message.setBody(JacksonUtils.toJson(new ObjectMapper(), body).getBytes());
        message.setTopic(rocketMqConfig.getTopic());
        message.setTags(tags);
        String name = getClass().getSimpleName();
        try {
            log.info("{}发送信息={}", name, message.toString());
            defaultMQProducer.send(message);
            log.info("{}发送成功", name);
        } catch (MQClientException e) {
            throw new IllegalStateException(name + "发送失败", e);
        } catch (RemotingException e) {
            throw new IllegalStateException(name + "发送失败", e);
        } catch (MQBrokerException e) {
            throw new IllegalStateException(name + "发送失败", e);
        } catch (InterruptedException e) {
            // The interrupt flag is set again before wrapping, so code further up the stack can
            // still see the interruption.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(name + "发送失败", e);
        }
    }
}
