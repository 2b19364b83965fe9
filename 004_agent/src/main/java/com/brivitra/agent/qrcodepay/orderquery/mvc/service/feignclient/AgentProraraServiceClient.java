/*
 * Spring Cloud Feign client that calls the agent-business service through the inherited
 * AgentProraraService mappings.
 */
package com.brivitra.agent.qrcodepay.orderquery.mvc.service.feignclient;

import com.brivitra.agent.qrcodepay.orderquery.mvc.service.AgentProraraService;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface AgentProraraServiceClient extends AgentProraraService {
}
