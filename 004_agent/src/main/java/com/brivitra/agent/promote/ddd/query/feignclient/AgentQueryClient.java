/*
 * Feign proxies the inherited AgentQuery methods as HTTP calls to agent-business.
 */
package com.brivitra.agent.promote.ddd.query.feignclient;

import com.brivitra.agent.promote.ddd.query.AgentQuery;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient(value = "agent-business")
public interface AgentQueryClient extends AgentQuery {
}
