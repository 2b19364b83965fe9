/*
 * Feign proxy that turns the list and detail calls of LevelConfigureQuery into POST requests to
 * agent-business.
 */
package com.brivitra.agent.system.ddd.query.feignclient;

import com.brivitra.agent.system.ddd.query.LevelConfigureQuery;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient(value = "agent-business")
public interface LevelConfigureQueryClient extends LevelConfigureQuery{
}
