/*
 * Feign client bound to the agent-business service; it inherits the upload, publish and stop-show
 * mappings unchanged.
 */
package com.brivitra.agent.extension.ddd.application.feignclient;

import com.brivitra.agent.extension.ddd.application.ShowConfigureApplication;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface ShowConfigureApplicationClient extends ShowConfigureApplication {
}
