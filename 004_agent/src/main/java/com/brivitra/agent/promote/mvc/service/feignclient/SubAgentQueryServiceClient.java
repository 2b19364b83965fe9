package com.brivitra.agent.promote.mvc.service.feignclient;

import com.brivitra.agent.promote.mvc.service.SubAgentQueryService;

import org.springframework.cloud.netflix.feign.FeignClient;

/**
 *
 * <p>
 * 下级代理商查询
 * </p>
 *
 */
@FeignClient("agent-business")
public interface SubAgentQueryServiceClient extends SubAgentQueryService {
}
