/*
 * Feign proxy that sends the inherited OperationLogApplication calls over HTTP to the service
 * registered as agent-business.
 */
package com.brivitra.agent.system.ddd.application.feignclient;

import com.brivitra.agent.system.ddd.application.OperationLogApplication;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient(value = "agent-business")
public interface OperationLogApplicationClient extends OperationLogApplication{
}
