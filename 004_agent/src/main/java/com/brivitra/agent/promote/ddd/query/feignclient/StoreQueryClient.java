/*
 * Feign proxies the inherited StoreQuery methods as HTTP calls to agent-business.
 */
package com.brivitra.agent.promote.ddd.query.feignclient;

import com.brivitra.agent.promote.ddd.query.StoreQuery;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface StoreQueryClient extends StoreQuery {
}
