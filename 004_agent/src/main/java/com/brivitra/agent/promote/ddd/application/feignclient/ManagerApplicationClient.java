/*
 * Remote client for ManagerApplication: Feign builds the bean at startup and routes each of its
 * calls to "agent-business".
 */
package com.brivitra.agent.promote.ddd.application.feignclient;

import com.brivitra.agent.promote.ddd.application.ManagerApplication;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface ManagerApplicationClient extends ManagerApplication {

}
