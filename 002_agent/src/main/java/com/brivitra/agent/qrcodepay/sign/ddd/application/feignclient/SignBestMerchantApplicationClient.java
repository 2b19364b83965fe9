/*
 * Feign client for the agent-mobilepay service, exposing SignBestMerchantApplication's operations
 * as remote HTTP calls.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.feignclient;

import com.brivitra.agent.qrcodepay.sign.ddd.application.SignBestMerchantApplication;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-mobilepay")
public interface SignBestMerchantApplicationClient extends SignBestMerchantApplication {
}
