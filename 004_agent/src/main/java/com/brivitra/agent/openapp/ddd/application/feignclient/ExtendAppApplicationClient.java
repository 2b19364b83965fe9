/*
 * Feign client that calls ExtendAppApplication on the agent-business service and inherits its path
 * and method mappings.
 */
package com.brivitra.agent.openapp.ddd.application.feignclient;

import com.brivitra.agent.microservice.AgentBusinessMicroService;
import com.brivitra.agent.openapp.ddd.application.ExtendAppApplication;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient(value = AgentBusinessMicroService.SERVICE_NAME)
public interface ExtendAppApplicationClient extends ExtendAppApplication{
}
