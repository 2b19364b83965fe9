/*
 * Feign proxy that routes the two dropdown calls of IsvQuery to the agent-business service by
 * name.
 */
package com.brivitra.agent.system.ddd.query.feignclient;

import com.brivitra.agent.system.ddd.query.IsvQuery;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient(value = "agent-business")
public interface IsvQueryClient extends IsvQuery {
}
