package com.brivitra.agent.promote.mvc.service.feignclient;

import com.brivitra.agent.promote.mvc.service.AgentLevelService;

import org.springframework.cloud.netflix.feign.FeignClient;

/**
 * <p>
 * 代理商等级
 * </p>
 *
 */
@FeignClient("agent-business")
public interface AgentLevelServiceClient extends AgentLevelService{
}
