/*
 * Feign client that sends MaterialQuery's mappings to the service registered as agent-business.
 */
package com.brivitra.agent.business.ddd.query.feignclient;

import com.brivitra.agent.business.ddd.query.MaterialQuery;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface MaterialQueryClient extends MaterialQuery {
}
