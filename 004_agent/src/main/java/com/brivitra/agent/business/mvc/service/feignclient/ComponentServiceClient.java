/*
 * Feign proxy for ComponentService that sends calls to the service registered as agent-business.
 */
package com.brivitra.agent.business.mvc.service.feignclient;

import com.brivitra.agent.business.mvc.service.ComponentService;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface ComponentServiceClient extends ComponentService{
}
