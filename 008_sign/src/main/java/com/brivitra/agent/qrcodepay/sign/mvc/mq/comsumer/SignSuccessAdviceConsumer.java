/*
 * Builds a RocketMQ push consumer for the success-advice tag that forwards sign-success notices to
 * outside merchants. Each body is read as UTF-8 JSON into ReturnMessageDTO, and its properties are
 * copied into a ReturnMessage. That message is then passed to SignSuccessAdviceService.returnBack
 * along with the DTO's time and return URL. Unlike the other two consumers, this listener
 * acknowledges a batch even when processing throws, so the broker does not redeliver failed
 * notices. Nothing is consumed until init has run.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.mq.comsumer;

import com.alibaba.fastjson.JSON;
import com.brivitra.agent.qrcodepay.sign.mvc.service.SignSuccessAdviceService;
import com.brivitra.agent.qrcodepay.sign.mvc.service.config.RocketMqConfig;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.ReturnMessage;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.ReturnMessageDTO;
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
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
* @Description: 推送进件成功
**/

@Component
public class SignSuccessAdviceConsumer {

    private static final Logger log = LoggerFactory.getLogger(SignSuccessAdviceConsumer.class);

    @Autowired
    private RocketMqConfig rocketMqConfig;

    @Autowired
    private SignSuccessAdviceService signSuccessAdviceService;

    /**
     * The group is the configured prefix plus "SignSuccessAdviceConsumer", which keeps offsets
     * apart from the sibling consumers.
     */
    public void init() {

        //进件成功通知商家
        DefaultMQPushConsumer consumerOrderRecord = new DefaultMQPushConsumer(rocketMqConfig.getGroup() + "SignSuccessAdviceConsumer");

        try {
            consumerOrderRecord.subscribe(rocketMqConfig.getTopic(), rocketMqConfig.getSignSuccessAdvice());
            // This runs only when subscribe succeeds; if subscribe throws, the name server address
            // is never set before start().
            consumerOrderRecord.setNamesrvAddr(rocketMqConfig.getNamesrvAddr());
        } catch (MQClientException e) {
            e.printStackTrace();
        }

        // Each init call gets its own client instance through the random name.
        consumerOrderRecord.setInstanceName(UUID.randomUUID().toString());

        // With no stored offset, a new group starts from the queue end, and earlier notices are
        // not read.
        consumerOrderRecord.setConsumeFromWhere(ConsumeFromWhere.CONSUME_FROM_LAST_OFFSET);
        // Clustering sends each notice to a single consumer in the group, so a merchant is
        // notified once per delivery.
        consumerOrderRecord.setMessageModel(MessageModel.CLUSTERING);
        consumerOrderRecord.registerMessageListener((List<MessageExt> list, ConsumeConcurrentlyContext context) -> {
            try {
                for (MessageExt messageExt : list) {
                    String messageBody = new String(messageExt.getBody(), "UTF-8");
                    // Parsing uses a new Jackson ObjectMapper per message; a body that does not
                    // match ReturnMessageDTO throws into the catch.
                    ReturnMessageDTO returnMessageDTO = JacksonUtils.toObject(new ObjectMapper(), messageBody, ReturnMessageDTO.class);
                    ReturnMessage returnMessage = new ReturnMessage();
                    // Spring BeanUtils copies the properties that have matching names and
                    // compatible types from the DTO into the ReturnMessage.
                    BeanUtils.copyProperties(returnMessageDTO, returnMessage);
                    //给外部商家发消息
                    signSuccessAdviceService.returnBack(returnMessage, returnMessageDTO.getTime(), returnMessageDTO.getReturnUrl());
                    // Goes to standard output, not the class logger.
                    System.out.println("SignSuccessAdviceConsumer消费成功啦:"+JSON.toJSONString(messageBody));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Failure is still acknowledged, so the failing notice and any later messages in
                // the same batch are dropped, not retried.
                return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
            }
            return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
        });
        try {
            consumerOrderRecord.start();
            log.info("#################################进件成功通知消费者开始工作了#################################");
        } catch (MQClientException e) {
            // A start failure leaves init as an IllegalStateException.
            throw new IllegalStateException("SignSuccessAdviceConsumer start failed", e);
        }
    }
}
