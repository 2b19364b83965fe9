/*
 * Feign proxy for NewLoginAdapter, so each inherited method becomes a remote call to
 * agent-business.
 */
package com.brivitra.agent.business.mvc.service.feignclient;

import com.brivitra.agent.business.mvc.service.NewLoginAdapter;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface NewLoginAdapterClient extends NewLoginAdapter {
}
