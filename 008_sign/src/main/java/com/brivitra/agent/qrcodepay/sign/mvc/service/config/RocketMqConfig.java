/*
 * Reads sign-related RocketMQ settings from Spring properties and publishes one started
 * DefaultMQProducer as the bean signProducer. The group, name server and instance name are set
 * before start, which runs once when Spring builds the bean, and any failure aborts context
 * startup. The topic and event name settings are not used to build the producer; getters expose
 * them so other beans share the configured names.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.config;

import org.apache.rocketmq.client.producer.DefaultMQProducer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.stereotype.Component;

/**
 * rocketMq生产者的配置生成bean
 */

@Component
public class RocketMqConfig {
    private static final Logger log = LoggerFactory.getLogger(RocketMqConfig.class);

    /**
     * Each property has a default after the colon, so a missing key injects that text instead of
     * failing startup.
     */
    @Value("${rocketMQ.sign.group:''}")
    private String group;
    @Value("${spring.rocketMQ.namesrvAddr:''}")
    private String namesrvAddr;
    @Value("${rocketMQ.sign.topic:''}")
    private String topic;
    @Value("${rocketMQ.sign.merchant.success:''}")
    private String signSuccess;
    @Value("${rocketMQ.uqdate.sign.merchant.base:''}")
    private String signBase;
    @Value("${rocketMQ.sign.payment.event:''}")
    private String signEvent;
    @Value("${rocketMQ.sign.success.advice:''}")
    private String signSuccessAdvice;

    /**
     * 创建并启动签约消息生产者，启动失败时抛出异常
     */
    @Bean(name = "signProducer")
    public DefaultMQProducer signProducer() {
        DefaultMQProducer defaultMQProducer = null;
        log.info("DefaultMQProducer initialize! producerGroup = {}，namesrvAddr = {}，topic = {}，success = {}，base = {}，event = {}", group + "Producer", namesrvAddr, topic, signSuccess, signBase, signEvent);
        try {
            // The producer group is the configured group plus the suffix, e.g. group "sign" gives
            // "signProducer".
            defaultMQProducer = new DefaultMQProducer(group + "Producer");
            defaultMQProducer.setNamesrvAddr(namesrvAddr);
            // A millisecond timestamp gives each start a distinct instance name.
            defaultMQProducer.setInstanceName(String.valueOf(System.currentTimeMillis()));
            defaultMQProducer.start();
            /*
             * Producer对象在使用之前必须要调用start初始化，初始化一次即可<br>
             */
            System.out.println("DefaultMQProudcer start success!");
            /*
             * 注意：切记不可以在每次发送消息时，都调用start方法<br>
             */
        } catch (Exception e) {
            // The exception is rethrown, so the Spring context does not start with an unusable
            // producer after any creation or start failure.
            log.error("DefaultMQProducer start failed", e);
            throw new IllegalStateException("DefaultMQProducer start failed", e);
        }
        // Returned only after a successful start, since every failure path throws.
        return defaultMQProducer;
    }

    public String getGroup() {
        return group;
    }

    public String getNamesrvAddr() {
        return namesrvAddr;
    }

    public String getTopic() {
        return topic;
    }

    public String getSignSuccess() {
        return signSuccess;
    }

    public String getSignBase() {
        return signBase;
    }

    public String getSignEvent() {
        return signEvent;
    }

    /**
     * This value is not included in the startup log line above.
     */
    public String getSignSuccessAdvice() {
        return signSuccessAdvice;
    }
}
