/*
 * Feign proxy for MerchantUserApplication with no local logic; every call becomes an HTTP request
 * to "agent-business".
 */
package com.brivitra.agent.promote.ddd.application.feignclient;

import com.brivitra.agent.promote.ddd.application.MerchantUserApplication;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface MerchantUserApplicationClient extends MerchantUserApplication {
}
