/*
 * Spring Cloud builds an HTTP proxy that sends SignWxMerchantOutNetApplication's inherited calls
 * to the agent-sign service.
 */
package com.brivitra.agent.sign.mvc.feignclient;

import com.brivitra.agent.sign.mvc.application.SignWxMerchantOutNetApplication;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-sign")
public interface SignWxMerchantOutNetApplicationClient extends SignWxMerchantOutNetApplication{
}
