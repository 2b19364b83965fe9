/*
 * Feign proxy for NewLoginService that sends each inherited call to agent-business.
 */
package com.brivitra.agent.business.mvc.service.feignclient;

import com.brivitra.agent.business.mvc.service.NewLoginService;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface NewLoginServiceClient extends NewLoginService {

}
