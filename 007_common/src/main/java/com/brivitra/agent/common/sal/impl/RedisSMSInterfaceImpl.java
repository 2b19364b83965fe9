/*
 * Builds one SMS request and appends it as a JSON string to the tail of the Redis list
 * ronglian_sfyz_sms, so a consumer reading from the head gets requests in push order. The message
 * carries the type flag, the recipient number, the CodeMsg serialized to its own JSON text, and
 * the variable arguments copied into a new array.
 */
package com.brivitra.agent.common.sal.impl;

import com.brivitra.agent.common.sal.RedisSMSInterface;
import com.brivitra.agent.common.sal.dto.CodeMsg;
import com.brivitra.agent.common.sal.dto.MobileMsg;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

@Component
public class RedisSMSInterfaceImpl implements RedisSMSInterface {

    @Autowired
    private StringRedisTemplate redisTemplate;

    /**
     *
     * 将融联短信推送到Redis队列
     */
    @Override
    public void pushRongLianSMS(String mobilePhone,Integer flag, CodeMsg codeMsg, String... SMSArgument) {
        // Any serialization or Redis failure is rethrown as an unchecked exception, so the caller
        // sees that the message was not queued.
        try {
            ObjectMapper mapper = new ObjectMapper();
            MobileMsg mobileMsg = new MobileMsg();

            mobileMsg.setType(flag);
            mobileMsg.setRec_num(mobilePhone);
            String[] args = new String[SMSArgument.length];
            for (int i=0;i<SMSArgument.length;i++) {
                args[i] = SMSArgument[i];
            }
            // codeMsg is serialized on its own first, so sms_param holds JSON text embedded as a
            // string inside the outer JSON, not a nested object.
            mobileMsg.setSms_param(mapper.writeValueAsString(codeMsg));
            mobileMsg.setMessage(args);
            redisTemplate.opsForList().rightPush("ronglian_sfyz_sms",  mapper.writeValueAsString(mobileMsg));
        }catch (Exception e) {
            throw new IllegalStateException("Failed to push SMS message to Redis queue", e);
        }
    }
}
