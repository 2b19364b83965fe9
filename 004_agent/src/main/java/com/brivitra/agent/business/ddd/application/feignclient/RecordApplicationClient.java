/*
 * Feign client that sends the record create and edit calls to the agent-business service.
 */
package com.brivitra.agent.business.ddd.application.feignclient;

import com.brivitra.agent.business.ddd.application.RecordApplication;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface RecordApplicationClient extends RecordApplication {

}
