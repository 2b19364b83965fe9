/*
 * Feign client that sends the ExtendApplicationQuery calls to the service registered as
 * "agent-business".
 */
package com.brivitra.agent.openapp.ddd.query.feignclient;

import com.brivitra.agent.openapp.ddd.query.ExtendApplicationQuery;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface ExtendApplicationQueryClient extends ExtendApplicationQuery {

}
