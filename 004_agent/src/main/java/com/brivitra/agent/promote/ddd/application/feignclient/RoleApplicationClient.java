/*
 * Feign implements RoleApplication here as HTTP calls to the "agent-business" service, with no
 * local code.
 */
package com.brivitra.agent.promote.ddd.application.feignclient;

import com.brivitra.agent.promote.ddd.application.RoleApplication;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface RoleApplicationClient extends RoleApplication {
}
