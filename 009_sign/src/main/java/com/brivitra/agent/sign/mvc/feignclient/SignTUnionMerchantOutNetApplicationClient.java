/*
 * Spring Cloud builds an HTTP proxy that sends SignTUnionMerchantOutNetApplication's inherited
 * calls to the service registered as agent-sign.
 */
package com.brivitra.agent.sign.mvc.feignclient;

import com.brivitra.agent.sign.mvc.application.SignTUnionMerchantOutNetApplication;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-sign")
public interface SignTUnionMerchantOutNetApplicationClient extends SignTUnionMerchantOutNetApplication{
}
