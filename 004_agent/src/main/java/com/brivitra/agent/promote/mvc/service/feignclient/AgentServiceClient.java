package com.brivitra.agent.promote.mvc.service.feignclient;

import com.brivitra.agent.promote.mvc.service.AgentService;

import org.springframework.cloud.netflix.feign.FeignClient;

/**
 * <p>
 * 代理商
 * </p>
 *
 */
@FeignClient("agent-business")
public interface AgentServiceClient extends AgentService {
}
