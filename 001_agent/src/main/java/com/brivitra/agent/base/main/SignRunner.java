/*
 * Starts the signing-related background work at two points in the Spring lifecycle. On each
 * context refresh it hands the RocketMQ configuration to the success service's add task. After
 * startup it loads region data into Redis, then initializes the merchant-success, payment-event,
 * success-advice and base-update consumers in that order.
 */
package com.brivitra.agent.base.main;

import com.brivitra.agent.qrcodepay.sign.mvc.mq.comsumer.SignMerchantConsumer;
import com.brivitra.agent.qrcodepay.sign.mvc.mq.comsumer.SignMerchantSuccessConsumer;
import com.brivitra.agent.qrcodepay.sign.mvc.mq.comsumer.SignPaymentEventConsumer;
import com.brivitra.agent.qrcodepay.sign.mvc.mq.comsumer.SignSuccessAdviceConsumer;
import com.brivitra.agent.qrcodepay.sign.mvc.mq.comsumer.UpdateSignMerchantBaseConsumer;
import com.brivitra.agent.qrcodepay.sign.mvc.service.RegionService;
import com.brivitra.agent.qrcodepay.sign.mvc.service.SignMerchantSuccessService;
import com.brivitra.agent.qrcodepay.sign.mvc.service.config.RocketMqConfig;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.CommandLineRunner;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.stereotype.Component;

@Component
public class SignRunner implements ApplicationListener<ContextRefreshedEvent>, CommandLineRunner {

    @Autowired
    private SignMerchantSuccessService signMerchantSuccessService;

    @Autowired
    private RocketMqConfig rocketMqConfig;

    @Autowired
    private SignMerchantSuccessConsumer signMerchantSuccessConsumer;

    @Autowired
    private SignPaymentEventConsumer signPaymentEventConsumer;

    @Autowired
    private SignSuccessAdviceConsumer signSuccessAdviceConsumer;

    @Autowired
    private UpdateSignMerchantBaseConsumer updateSignMerchantBaseConsumer;

    @Autowired
    private SignMerchantConsumer signMerchantConsumer;

    @Autowired
    private RegionService regionService;

    @Override
    public void onApplicationEvent(ContextRefreshedEvent event) {
        // ContextRefreshedEvent can be published more than once, for example on a repeated refresh
        // or by a child context, and each time it is published startAddTask is called again.
        signMerchantSuccessService.startAddTask(rocketMqConfig);
    }

    @Override
    public void run(String... strings) throws Exception {
        // Runs before any consumer is initialized. If it throws, run aborts, none of the consumers
        // below are started, and Spring Boot treats the runner failure as a failed startup.
        regionService.setRegionRedis();
        signMerchantSuccessConsumer.init();
        signPaymentEventConsumer.init();
        signSuccessAdviceConsumer.init();
        updateSignMerchantBaseConsumer.init();
    }
}
