package com.brivitra.agent.system.ddd.query.feignclient;

import com.brivitra.agent.system.ddd.query.WxIsvQuery;

import org.springframework.cloud.netflix.feign.FeignClient;

/**
 * <p>
 * 微信服务商-查询
 * </p>
 */
@FeignClient(value = "agent-business")
public interface WxIsvQueryClient extends WxIsvQuery {
}
