package com.brivitra.agent.system.ddd.query.feignclient;

import com.brivitra.agent.system.ddd.query.ALiIsvQuery;

import org.springframework.cloud.netflix.feign.FeignClient;

/**
 * <p>
 * 支付宝服务商-查询
 * </p>
 */
@FeignClient(value = "agent-business")
public interface ALiIsvQueryClient extends ALiIsvQuery {
}
