/*
 * Feign proxy that sends the inherited LevelConfigureApplication calls over HTTP to the service
 * registered as agent-business.
 */
package com.brivitra.agent.system.ddd.application.feignclient;

import com.brivitra.agent.system.ddd.application.LevelConfigureApplication;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient(value = "agent-business")
public interface LevelConfigureApplicationClient extends LevelConfigureApplication {
}
