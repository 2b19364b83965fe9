package com.brivitra.agent.qrcodepay.orderquery.mvc.service;

import com.brivitra.agent.business.mvc.service.dto.ClientMemberValue;
import com.brivitra.agent.common.sal.dto.CodeMsg;

/**
 * 描述：redis 数据库操作
 */
public interface RedisService {
    /**
     * 推送融联短信信息到redis队列
     * @param mobilePhone
     * @param flag
     * @param codeMsg
     * @param params
     */
    void pushRongLianSMS(String mobilePhone, Integer flag, CodeMsg codeMsg, String... params);

    /**
     * 基于agentClientToken中获取id
     * @param token
     * @return
     */
    Long getMerchantUserID(String token);

    /**
     * 获取会员信息
     * @param token
     * @return
     */
    ClientMemberValue getMemberValue(String token);
}
