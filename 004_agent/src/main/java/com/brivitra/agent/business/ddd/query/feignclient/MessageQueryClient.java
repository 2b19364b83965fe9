/*
 * Feign client that calls MessageQuery's count and listing endpoints on service agent-business.
 */
package com.brivitra.agent.business.ddd.query.feignclient;

import com.brivitra.agent.business.ddd.query.MessageQuery;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface MessageQueryClient extends MessageQuery {
}
