package com.brivitra.agent.extension.ddd.query.feignclient;

import com.brivitra.agent.extension.ddd.query.ConfigTicketingQuery;
import com.brivitra.agent.microservice.AgentBusinessMicroService;

import org.springframework.cloud.netflix.feign.FeignClient;

/**
 * description: 体验票查询Client
 **/
@FeignClient(value = AgentBusinessMicroService.SERVICE_NAME)
public interface ConfigTicketingQueryClient extends ConfigTicketingQuery {
}
