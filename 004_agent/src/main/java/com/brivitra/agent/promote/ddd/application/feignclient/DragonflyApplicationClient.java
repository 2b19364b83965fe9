/*
 * Spring Cloud Feign generates an implementation of DragonflyApplication here that calls the
 * "agent-business" service over HTTP.
 */
package com.brivitra.agent.promote.ddd.application.feignclient;

import com.brivitra.agent.promote.ddd.application.DragonflyApplication;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface DragonflyApplicationClient extends DragonflyApplication {
}
