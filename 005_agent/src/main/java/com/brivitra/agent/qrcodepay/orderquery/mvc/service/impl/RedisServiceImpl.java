/*
 * Backs RedisService with Spring's StringRedisTemplate and stores every value as a JSON string
 * through fastjson. SMS requests are appended to a Redis list, and token lookups read a string
 * value and parse it into a DTO.
 */
package com.brivitra.agent.qrcodepay.orderquery.mvc.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivitra.agent.business.mvc.service.dto.ClientMemberValue;
import com.brivitra.agent.common.sal.dto.MobileMsg;
import com.brivitra.agent.common.sal.dto.CodeMsg;
import com.brivitra.agent.qrcodepay.orderquery.mvc.service.RedisService;
import com.brivinia.partner.platform.model.AgentClientToken;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

/**
 * 描述：业务处理
 */
@Service
public class RedisServiceImpl implements RedisService {
    @Autowired
    private StringRedisTemplate redisTemplate;
    @Override
    public void pushRongLianSMS(String mobilePhone, Integer flag, CodeMsg codeMsg, String... params) {
        MobileMsg mobileMsg=new MobileMsg();
        mobileMsg.setType(flag);
        mobileMsg.setRec_num(mobilePhone);
        // Copies the varargs into a new array, so the message keeps its own array; a null params
        // array fails here.
        String[] str=new String[params.length];
        System.arraycopy(params, 0,str, 0, params.length);
        mobileMsg.setMessage(str);
        mobileMsg.setSms_param(JSON.toJSONString(codeMsg));
        // rightPush appends at the tail, so a reader popping from the left gets messages in push
        // order.
        redisTemplate.opsForList().rightPush("ronglian_sfyz_sms",JSON.toJSONString(mobileMsg));
    }
    @Override
    public Long getMerchantUserID(String token) {
        // The raw token is the key and must exist; a missing key parses to null, and the next call
        // then throws.
        AgentClientToken tokenVo= JSONObject.parseObject(redisTemplate.opsForValue().get(token), AgentClientToken.class);
        return tokenVo.getMerchantUserId();
    }
    @Override
    public ClientMemberValue getMemberValue(String token) {
        // Reads the key formed by "memberValue" plus the token; a missing key returns null.
        return JSONObject.parseObject(redisTemplate.opsForValue().get("memberValue"+token),ClientMemberValue.class);
    }
}
