/*
 * Feign client that sends the message initialize and read-mark calls to the agent-business
 * service.
 */
package com.brivitra.agent.business.ddd.application.feignclient;

import com.brivitra.agent.business.ddd.application.MessageApplication;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface MessageApplicationClient extends MessageApplication {

}
