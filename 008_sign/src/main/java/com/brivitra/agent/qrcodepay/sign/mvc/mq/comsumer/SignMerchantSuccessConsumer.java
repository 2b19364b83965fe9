/*
 * Builds a RocketMQ push consumer for the sign-success tag and passes each message's merchant id
 * to SignMerchantSuccessService.signSuccess. Messages arrive until init runs and creates,
 * configures and starts the consumer. Each body is read as UTF-8 JSON and mapped to
 * SignPaymentEventRequest with a new Jackson ObjectMapper. When any message in a batch fails, the
 * batch returns RECONSUME_LATER and the broker redelivers all of it, including messages that were
 * already handled.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.mq.comsumer;

import com.alibaba.fastjson.JSON;
import com.brivitra.agent.qrcodepay.sign.mvc.mq.message.SignPaymentEventRequest;
import com.brivitra.agent.qrcodepay.sign.mvc.service.SignMerchantSuccessService;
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
* @Description: 商户消费者
**/

@Component
public class SignMerchantSuccessConsumer {

    private static final Logger log = LoggerFactory.getLogger(SignMerchantSuccessConsumer.class);

    @Autowired
    private RocketMqConfig rocketMqConfig;

    @Autowired
    private SignMerchantSuccessService signMerchantSuccessService;

    /**
     * Group name is the configured prefix plus "SignMerchantSuccessConsumer", e.g. prefix "sign_"
     * gives "sign_SignMerchantSuccessConsumer", which keeps its offsets apart from the other
     * consumers that share the prefix.
     */
    public void init() {
        //进件成功
        DefaultMQPushConsumer consumerSignSuccess = new DefaultMQPushConsumer(rocketMqConfig.getGroup() + "SignMerchantSuccessConsumer");
        // The client uses this address to find brokers once start() runs.
        consumerSignSuccess.setNamesrvAddr(rocketMqConfig.getNamesrvAddr());

        try {
            // Filters the configured topic by the sign-success tag expression; if subscribe
            // throws, the error is printed and init still goes on to start().
            consumerSignSuccess.subscribe(rocketMqConfig.getTopic(), rocketMqConfig.getSignSuccess());
        } catch (MQClientException e) {
            e.printStackTrace();
        }
        // A random instance name gives every init call a distinct client instance within the JVM.
        consumerSignSuccess.setInstanceName(UUID.randomUUID().toString());

        // When the group has no stored offset, reading begins at the queue end, so messages sent
        // before the group first existed are skipped.
        consumerSignSuccess.setConsumeFromWhere(ConsumeFromWhere.CONSUME_FROM_LAST_OFFSET);
        // In clustering mode, one consumer in the group gets each message.
        consumerSignSuccess.setMessageModel(MessageModel.CLUSTERING);
        // The concurrent listener can process batches on several threads, so signSuccess may run
        // in parallel for different merchants.
        consumerSignSuccess.registerMessageListener((List<MessageExt> list, ConsumeConcurrentlyContext context) -> {
            try {
                for (MessageExt messageExt : list) {
                    // A decode error is a checked exception, and it falls to the catch below like
                    // any other failure.
                    String messageBody = new String(messageExt.getBody(), "UTF-8");
                    // When fastjson serialises a String, it quotes and escapes it for the log.
                    log.info("SignMerchantSuccessConsumer-messageBody={}", JSON.toJSONString(messageBody));
                    // A body that does not map to SignPaymentEventRequest throws, and the whole
                    // batch is then retried.
                    SignPaymentEventRequest signPaymentEventRequest = JacksonUtils.toObject(new ObjectMapper(), messageBody, SignPaymentEventRequest.class);
                    signMerchantSuccessService.signSuccess(signPaymentEventRequest.getMerchantId());//进件完成
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Earlier messages in the batch were already passed to signSuccess, and they will
                // be passed again on redelivery.
                return ConsumeConcurrentlyStatus.RECONSUME_LATER;
            }
            log.info("SignMerchantSuccessConsumer消费成功");
            // Reached only when every message in the batch went through without an exception.
            return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
        });
        try {
            consumerSignSuccess.start();
            log.info("#################################进件成功消费者开始工作了#################################");
        } catch (MQClientException e) {
            // A start failure becomes an unchecked exception that escapes init to its caller.
            throw new IllegalStateException("SignMerchantSuccessConsumer start failed", e);
        }
    }
}
