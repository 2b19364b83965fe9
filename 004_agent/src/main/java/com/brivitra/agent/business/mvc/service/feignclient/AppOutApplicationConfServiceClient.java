/*
 * Feign proxy for AppOutApplicationConfService, so each inherited method becomes an HTTP call.
 */
package com.brivitra.agent.business.mvc.service.feignclient;

import com.brivitra.agent.business.mvc.service.AppOutApplicationConfService;

import org.springframework.cloud.netflix.feign.FeignClient;

/**
 * The target is found by service name, not by a fixed host.
 */
@FeignClient("agent-business")
public interface AppOutApplicationConfServiceClient extends AppOutApplicationConfService{
}
