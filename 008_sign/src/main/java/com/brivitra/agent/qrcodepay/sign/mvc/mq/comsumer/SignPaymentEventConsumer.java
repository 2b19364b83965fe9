/*
 * Builds a RocketMQ push consumer for the sign-event tag that runs one-click onboarding for each
 * message it receives. For every message, it decodes the UTF-8 JSON body into
 * SignPaymentEventRequest and logs the merchant and manager ids. It then calls
 * SignPaymentEventService.signPayment with both ids. Any exception in a batch returns
 * RECONSUME_LATER, so the broker redelivers the whole batch later. Nothing is received until init
 * has created, configured and started the consumer.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.mq.comsumer;

import com.brivitra.agent.qrcodepay.sign.mvc.mq.message.SignPaymentEventRequest;
import com.brivitra.agent.qrcodepay.sign.mvc.service.SignPaymentEventService;
import com.brivitra.agent.qrcodepay.sign.mvc.service.config.RocketMqConfig;
import com.brivitra.agent.common.JacksonUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;
import java.util.UUID;

import org.apache.rocketmq.client.consumer.DefaultMQPushConsumer;
import org.apache.rocketmq.client.consumer.listener.ConsumeConcurrentlyContext;
import org.apache.rocketmq.client.consumer.listener.ConsumeConcurrentlyStatus;
import org.apache.rocketmq.client.exception.MQClientException;
import org.apache.rocketmq.common.consumer.ConsumeFromWhere;
import org.apache.rocketmq.common.message.MessageExt;
import org.apache.rocketmq.common.protocol.heartbeat.MessageModel;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @Description: 一键进件的消费者
 **/

@Component
public class SignPaymentEventConsumer {

    private static final Logger log = LoggerFactory.getLogger(SignPaymentEventConsumer.class);

    @Autowired
    private SignPaymentEventService signPaymentEventService;

    @Autowired
    private RocketMqConfig rocketMqConfig;

    /**
     * The group is the configured prefix plus "SignPaymentEventConsumer", which gives this
     * consumer offsets separate from the sign-success and advice consumers.
     */
    public void init() {

       //一键进件成功
        DefaultMQPushConsumer consumerSignPaySuccess = new DefaultMQPushConsumer(rocketMqConfig.getGroup() + "SignPaymentEventConsumer");
        consumerSignPaySuccess.setNamesrvAddr(rocketMqConfig.getNamesrvAddr());

        try {
            // Uses the same topic as the other sign consumers, but selects messages through the
            // sign-event tag expression; a subscribe failure is printed and start() is still
            // attempted.
            consumerSignPaySuccess.subscribe(rocketMqConfig.getTopic(), rocketMqConfig.getSignEvent());

        } catch (MQClientException e) {
            e.printStackTrace();
        }
        // The random name keeps this client instance separate from any others in the same JVM.
        consumerSignPaySuccess.setInstanceName(UUID.randomUUID().toString());

        // A brand-new group starts from the queue end rather than replaying older messages.
        consumerSignPaySuccess.setConsumeFromWhere(ConsumeFromWhere.CONSUME_FROM_LAST_OFFSET);
        consumerSignPaySuccess.setMessageModel(MessageModel.CLUSTERING);
        // Batches may run concurrently, so signPayment can be called for several merchants at the
        // same time.
        consumerSignPaySuccess.registerMessageListener((List<MessageExt> list, ConsumeConcurrentlyContext context) -> {
            try {
                for (MessageExt messageExt : list) {
                    String messageBody = new String(messageExt.getBody(), "UTF-8");
                    // Unlike SignMerchantSuccessConsumer, this one uses both merchantId and
                    // managerId from the request.
                    SignPaymentEventRequest signPaymentEventRequest = JacksonUtils.toObject(new ObjectMapper(), messageBody, SignPaymentEventRequest.class);
                    log.info("商户ID={}，操作员ID={}",signPaymentEventRequest.getMerchantId(),signPaymentEventRequest.getManagerId());
                    signPaymentEventService.signPayment(signPaymentEventRequest.getMerchantId(),signPaymentEventRequest.getManagerId());//一键进件
                }
            } catch (Exception e) {
                e.printStackTrace();
                log.error("进件发生异常",e.getMessage());
                // The broker redelivers every message in the batch, including ones that already
                // reached signPayment before the failure.
                return ConsumeConcurrentlyStatus.RECONSUME_LATER;
            }

            // No success log here; a clean batch is just acknowledged.
            return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
        });

        try {
            consumerSignPaySuccess.start();
            log.info("#################################一点进件消费者开始工作了#################################");

        } catch (MQClientException e) {
            // Wraps a start failure in IllegalStateException so that init fails instead of
            // returning quietly.
            throw new IllegalStateException("SignPaymentEventConsumer start failed", e);
        }
    }
}
