package com.brivitra.agent.promote.mvc.service.feignclient;

import com.brivitra.agent.promote.mvc.service.CountInfoService;

import org.springframework.cloud.netflix.feign.FeignClient;

/**
 * <p>
 * 代理商家数查询
 * </p>
 *
 */
@FeignClient("agent-business")
public interface CountInfoServiceClient extends CountInfoService {
}
