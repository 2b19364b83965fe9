/*
 * Proxy interface: Spring Cloud Feign implements every inherited AgentApplication method as an
 * HTTP call to the "agent-business" service.
 */
package com.brivitra.agent.promote.ddd.application.feignclient;

import com.brivitra.agent.promote.ddd.application.AgentApplication;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface AgentApplicationClient extends AgentApplication {

}
