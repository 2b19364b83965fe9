package com.brivitra.agent.promote.mvc.service.feignclient;

import com.brivitra.agent.promote.mvc.service.StrongAgentService;

import org.springframework.cloud.netflix.feign.FeignClient;

/**
 * <p>
 * 强代接口
 * </p>
 *
 */
@FeignClient("agent-business")
public interface StrongAgentServiceClient extends StrongAgentService {
}
