/*
 * Feign client bound to the agent-business service; it inherits every mapping from
 * ConfigTicketingApplication and adds none.
 */
package com.brivitra.agent.extension.ddd.application.feignclient;

import com.brivitra.agent.extension.ddd.application.ConfigTicketingApplication;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface ConfigTicketApplicationClient extends ConfigTicketingApplication {
}
