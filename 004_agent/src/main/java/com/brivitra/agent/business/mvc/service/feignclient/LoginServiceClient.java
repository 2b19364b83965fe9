/*
 * Feign proxy for LoginService that sends each call to the agent-business service.
 */
package com.brivitra.agent.business.mvc.service.feignclient;

import com.brivitra.agent.business.mvc.service.LoginService;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface LoginServiceClient extends LoginService {
}
