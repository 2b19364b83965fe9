/*
 * Feign client for the agent-mobilepay service; it inherits SignAggregatorMerchantApplication's
 * methods and sends each as a remote call.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.feignclient;

import com.brivitra.agent.qrcodepay.sign.ddd.application.SignAggregatorMerchantApplication;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-mobilepay")
public interface SignAggregatorMerchantApplicationClient extends SignAggregatorMerchantApplication {
}
