/*
 * Feign proxy that inherits the mappings of OrderConfigQuery and sends its three calls to
 * agent-business.
 */
package com.brivitra.agent.system.ddd.query.feignclient;

import com.brivitra.agent.system.ddd.query.OrderConfigQuery;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient(value = "agent-business")
public interface OrderConfigQueryClient extends OrderConfigQuery {
}
