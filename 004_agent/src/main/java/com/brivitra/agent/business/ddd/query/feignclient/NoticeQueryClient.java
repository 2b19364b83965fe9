/*
 * Feign client that sends NoticeQuery's mappings to the service registered as agent-business.
 */
package com.brivitra.agent.business.ddd.query.feignclient;

import com.brivitra.agent.business.ddd.query.NoticeQuery;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface NoticeQueryClient extends NoticeQuery {
}
