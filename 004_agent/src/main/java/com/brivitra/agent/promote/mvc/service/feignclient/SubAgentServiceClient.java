package com.brivitra.agent.promote.mvc.service.feignclient;

import com.brivitra.agent.promote.mvc.service.SubAgentService;

import org.springframework.cloud.netflix.feign.FeignClient;

/**
 * <p>
 * 下级代理商
 * </p>
 *
 */
@FeignClient("agent-business")
public interface SubAgentServiceClient extends SubAgentService {
}
