/*
 * Feign proxy that forwards each inherited ComponentApplication method as an HTTP request to the
 * "agent-business" service.
 */
package com.brivitra.agent.promote.ddd.application.feignclient;

import com.brivitra.agent.promote.ddd.application.ComponentApplication;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface ComponentApplicationClient extends ComponentApplication {
}
