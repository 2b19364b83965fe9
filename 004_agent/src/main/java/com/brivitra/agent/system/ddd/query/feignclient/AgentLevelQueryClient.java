/*
 * Spring Cloud Feign proxy that sends the mapped calls of AgentLevelQuery to the agent-business
 * service.
 */
package com.brivitra.agent.system.ddd.query.feignclient;

import com.brivitra.agent.system.ddd.query.AgentLevelQuery;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface AgentLevelQueryClient extends AgentLevelQuery {


}
