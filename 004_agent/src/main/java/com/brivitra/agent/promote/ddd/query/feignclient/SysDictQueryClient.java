/*
 * Feign turns the inherited SysDictQuery methods into HTTP calls to the agent-business service.
 */
package com.brivitra.agent.promote.ddd.query.feignclient;

import com.brivitra.agent.promote.ddd.query.SysDictQuery;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient(value = "agent-business")
public interface SysDictQueryClient extends SysDictQuery{
}
