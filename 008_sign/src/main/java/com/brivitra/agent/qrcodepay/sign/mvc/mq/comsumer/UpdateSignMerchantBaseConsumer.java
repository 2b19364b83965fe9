/*
 * Listens on a RocketMQ topic for one configured tag and, for each message, reads a merchant ID
 * and pay channel ID from its JSON body and hands them to UpdateSignMerchantBaseService. init
 * builds, configures and starts the push consumer, and nothing in this class calls it. A batch of
 * messages either succeeds as a whole or is redelivered as a whole.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.mq.comsumer;

import com.alibaba.fastjson.JSON;
import com.brivitra.agent.qrcodepay.sign.mvc.mq.message.UpdateSignMerchantBaseRequest;
import com.brivitra.agent.qrcodepay.sign.mvc.service.UpdateSignMerchantBaseService;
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
 * 更新签约商户、渠道消费者
 */

@Component
public class UpdateSignMerchantBaseConsumer {

    private static final Logger log = LoggerFactory.getLogger(UpdateSignMerchantBaseConsumer.class);

    @Autowired
    private RocketMqConfig rocketMqConfig;
    @Autowired
    private UpdateSignMerchantBaseService updateSignMerchantBaseService;

    /**
     * Every setter and the listener registration run before start, since the consumer takes these
     * settings when it starts. The group name is the configured group with the class name
     * appended, e.g. group "sign" gives "signUpdateSignMerchantBaseConsumer". In clustering mode
     * each message goes to one instance of the group, and the random instance name keeps several
     * instances on one host apart.
     */
    public void init(){
        //实例化消费者组
        DefaultMQPushConsumer consumer = new DefaultMQPushConsumer(rocketMqConfig.getGroup()+"UpdateSignMerchantBaseConsumer");
        //设置NameServer 地址
        consumer.setNamesrvAddr(rocketMqConfig.getNamesrvAddr());
        try {
            //订阅主题下的指定标签
            consumer.subscribe(rocketMqConfig.getTopic(),rocketMqConfig.getSignBase());
        } catch (MQClientException e) {
            e.printStackTrace();
        }
        //使用随机的InstanceName区分实例
        consumer.setInstanceName(UUID.randomUUID().toString());
        //设置消息从哪里开始重新接受消费
        consumer.setConsumeFromWhere(ConsumeFromWhere.CONSUME_FROM_LAST_OFFSET);
        //设置为集群消费模式
        consumer.setMessageModel(MessageModel.CLUSTERING);
        // Returning RECONSUME_LATER covers the whole list, so messages earlier in the batch that
        // were already applied are delivered and updated again.
        consumer.registerMessageListener((List<MessageExt> list, ConsumeConcurrentlyContext context) -> {
            try {
                for(MessageExt messageExt : list){
                    //读取消息体
                    String messageBody = new String(messageExt.getBody(),"UTF-8");
                    log.info("UpdateSignMerchantBaseConsumer-messageBody={}",JSON.toJSONString(messageBody));
                    // A new ObjectMapper is built per message, and a body that does not parse as
                    // UpdateSignMerchantBaseRequest falls to the catch below.
                    UpdateSignMerchantBaseRequest updateSignMerchantBaseRequest = JacksonUtils.toObject(new ObjectMapper(), messageBody, UpdateSignMerchantBaseRequest.class);
                    log.info("商户ID={}，渠道ID={}",updateSignMerchantBaseRequest.getMerchantId(),updateSignMerchantBaseRequest.getPayChannelId());
                    updateSignMerchantBaseService.updateSignMerchantBase(updateSignMerchantBaseRequest.getMerchantId(),updateSignMerchantBaseRequest.getPayChannelId());
                }
            } catch (Exception e) {
                e.printStackTrace();
                //消费失败，稍后重新消费
                return ConsumeConcurrentlyStatus.RECONSUME_LATER;
            }
            //没有异常时，返回消费成功
            return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
        });
        try {
            consumer.start();
            log.info("#################################更新资料库消费者开始工作了#################################");
        } catch (MQClientException e) {
            log.error("UpdateSignMerchantBaseConsumer start failed", e);
            // Rethrowing unchecked lets the caller of init see that the consumer is not running.
            throw new IllegalStateException("UpdateSignMerchantBaseConsumer start failed", e);
        }


    }
}
