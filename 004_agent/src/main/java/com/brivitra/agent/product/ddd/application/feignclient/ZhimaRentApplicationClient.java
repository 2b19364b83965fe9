/*
 * Feign client interface that routes the inherited ZhimaRentApplication methods as remote calls to
 * the agent-business service.
 */
package com.brivitra.agent.product.ddd.application.feignclient;

import com.brivitra.agent.product.ddd.application.ZhimaRentApplication;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient(value = "agent-business")
public interface ZhimaRentApplicationClient extends ZhimaRentApplication {
}
