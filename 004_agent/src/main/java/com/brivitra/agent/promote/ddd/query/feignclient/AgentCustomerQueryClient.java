/*
 * Feign turns the inherited AgentCustomerQuery methods into HTTP calls to the agent-business
 * service.
 */
package com.brivitra.agent.promote.ddd.query.feignclient;

import com.brivitra.agent.promote.ddd.query.AgentCustomerQuery;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient(value = "agent-business")
public interface AgentCustomerQueryClient extends AgentCustomerQuery {
}
