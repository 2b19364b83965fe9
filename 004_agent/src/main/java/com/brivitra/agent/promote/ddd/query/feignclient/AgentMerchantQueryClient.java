/*
 * Feign turns the inherited AgentMerchantQuery methods into HTTP calls to the agent-business
 * service.
 */
package com.brivitra.agent.promote.ddd.query.feignclient;

import com.brivitra.agent.promote.ddd.query.AgentMerchantQuery;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient(value = "agent-business")
public interface AgentMerchantQueryClient extends AgentMerchantQuery {
}
