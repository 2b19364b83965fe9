package com.brivitra.agent.common.sal;

import com.brivitra.agent.common.sal.dto.CodeMsg;

/**
 * Queues a text message (through the SMS platform) for a mobile phone: flag selects the template,
 * codeMsg fills its parameters and the arguments are the message values.
 */
public interface RedisSMSInterface {

    void pushRongLianSMS(String mobilePhone, Integer flag, CodeMsg codeMsg, String... SMSArgument);
}
