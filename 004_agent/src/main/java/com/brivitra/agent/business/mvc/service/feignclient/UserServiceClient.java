/*
 * Feign proxy that exposes UserService methods as remote calls to agent-business.
 */
package com.brivitra.agent.business.mvc.service.feignclient;

import com.brivitra.agent.business.mvc.service.UserService;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface UserServiceClient extends UserService {
}
