/*
 * Feign proxies the inherited UserQuery methods as HTTP calls to agent-business.
 */
package com.brivitra.agent.promote.ddd.query.feignclient;

import com.brivitra.agent.promote.ddd.query.UserQuery;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient(value = "agent-business")
public interface UserQueryClient extends UserQuery {
}
