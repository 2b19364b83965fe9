/*
 * Feign client that sends the MerchantApplicationQuery calls to the service registered as
 * "agent-business".
 */
package com.brivitra.agent.openapp.ddd.query.feignclient;

import com.brivitra.agent.openapp.ddd.query.MerchantApplicationQuery;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient(value = "agent-business")
public interface MerchantApplicationQueryClient extends MerchantApplicationQuery {
}
