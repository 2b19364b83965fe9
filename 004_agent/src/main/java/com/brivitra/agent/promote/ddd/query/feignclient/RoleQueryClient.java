/*
 * Feign proxies the inherited RoleQuery methods as HTTP calls to agent-business.
 */
package com.brivitra.agent.promote.ddd.query.feignclient;

import com.brivitra.agent.promote.ddd.query.RoleQuery;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient(value = "agent-business")
public interface RoleQueryClient extends RoleQuery{
}
