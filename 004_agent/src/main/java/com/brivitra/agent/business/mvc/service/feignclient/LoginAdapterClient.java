/*
 * Feign proxy that turns LoginAdapter methods into remote calls to agent-business.
 */
package com.brivitra.agent.business.mvc.service.feignclient;

import com.brivitra.agent.business.mvc.service.LoginAdapter;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface LoginAdapterClient extends LoginAdapter{
}
