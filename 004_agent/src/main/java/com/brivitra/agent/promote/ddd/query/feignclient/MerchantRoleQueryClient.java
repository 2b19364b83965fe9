/*
 * Feign turns the inherited MerchantRoleQuery methods into HTTP calls to the agent-business
 * service.
 */
package com.brivitra.agent.promote.ddd.query.feignclient;

import com.brivitra.agent.promote.ddd.query.MerchantRoleQuery;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient(value = "agent-business")
public interface MerchantRoleQueryClient extends MerchantRoleQuery {
}
