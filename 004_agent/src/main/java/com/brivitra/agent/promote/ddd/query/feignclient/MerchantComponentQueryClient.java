/*
 * Binds the MerchantComponentQuery contract to the agent-business service, so Feign builds a
 * remote HTTP client for it.
 */
package com.brivitra.agent.promote.ddd.query.feignclient;

import com.brivitra.agent.promote.ddd.query.MerchantComponentQuery;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient(value = "agent-business")
public interface MerchantComponentQueryClient extends MerchantComponentQuery {
}
