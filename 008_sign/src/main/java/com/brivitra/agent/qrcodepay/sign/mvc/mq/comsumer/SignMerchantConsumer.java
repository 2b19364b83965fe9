/*
 * A Spring component that receives the RocketMQ settings and four signing services by field
 * injection: merchant success, payment event, base update and success advice. None of these fields
 * is read in this class, and init has an empty body, so calling it subscribes to nothing. The
 * consumers in this package that do subscribe, such as SignMerchantSuccessConsumer, each build and
 * start their own RocketMQ push consumer in their own init method.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.mq.comsumer;

import com.brivitra.agent.qrcodepay.sign.mvc.service.SignMerchantSuccessService;
import com.brivitra.agent.qrcodepay.sign.mvc.service.SignPaymentEventService;
import com.brivitra.agent.qrcodepay.sign.mvc.service.SignSuccessAdviceService;
import com.brivitra.agent.qrcodepay.sign.mvc.service.UpdateSignMerchantBaseService;
import com.brivitra.agent.qrcodepay.sign.mvc.service.config.RocketMqConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
* @Description: 商户签约的总消费者
**/

@Component
public class SignMerchantConsumer {

    private static final Logger log = LoggerFactory.getLogger(SignMerchantConsumer.class);

    @Autowired
    private RocketMqConfig rocketMqConfig;

    @Autowired
    private SignMerchantSuccessService signMerchantSuccessService;

    @Autowired
    private SignPaymentEventService signPaymentEventService;

    @Autowired
    private UpdateSignMerchantBaseService updateSignMerchantBaseService;

    @Autowired
    private SignSuccessAdviceService signSuccessAdviceService;

    /**
     * Calling this has no effect; no consumer is created or started here.
     */
    public void init() {
    }
}
