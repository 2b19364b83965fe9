/*
 * Feign client for MerchantApplicationApplication that targets agent-business and inherits both
 * endpoint mappings from that interface.
 */
package com.brivitra.agent.openapp.ddd.application.feignclient;

import com.brivitra.agent.microservice.AgentBusinessMicroService;
import com.brivitra.agent.openapp.ddd.application.MerchantApplicationApplication;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient(value = AgentBusinessMicroService.SERVICE_NAME)
public interface MerchantApplicationApplicationClient extends MerchantApplicationApplication {
}
