/*
 * Feign proxy sending every UserApplication call over HTTP to the "agent-business" service.
 */
package com.brivitra.agent.promote.ddd.application.feignclient;

import com.brivitra.agent.promote.ddd.application.UserApplication;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface UserApplicationClient extends UserApplication {
}
