/*
 * Feign client that sends AdvertisingQuery's POST mappings to the service registered as
 * agent-business.
 */
package com.brivitra.agent.business.ddd.query.feignclient;

import com.brivitra.agent.business.ddd.query.AdvertisingQuery;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface AdvertisingQueryClient  extends AdvertisingQuery {
}
