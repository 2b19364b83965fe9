/*
 * SubAgentApplication client whose inherited methods Feign turns into HTTP requests to the
 * "agent-business" service.
 */
package com.brivitra.agent.promote.ddd.application.feignclient;

import com.brivitra.agent.promote.ddd.application.SubAgentApplication;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface SubAgentApplicationClient extends SubAgentApplication {

}
