/*
 * Feign proxy that sends the inherited ALiIsvApplication calls over HTTP to the service registered
 * as agent-business.
 */
package com.brivitra.agent.system.ddd.application.feignclient;

import com.brivitra.agent.system.ddd.application.ALiIsvApplication;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient(value = "agent-business")
public interface ALiIsvApplicationClient extends ALiIsvApplication{
}
