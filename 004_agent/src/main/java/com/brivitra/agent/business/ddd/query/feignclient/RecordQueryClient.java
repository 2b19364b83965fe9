/*
 * Feign client that sends RecordQuery's mappings to the service registered as agent-business.
 */
package com.brivitra.agent.business.ddd.query.feignclient;

import com.brivitra.agent.business.ddd.query.RecordQuery;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface RecordQueryClient extends RecordQuery {
}
