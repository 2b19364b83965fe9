/*
 * Feign client interface that routes the inherited ProductApplication methods as remote calls to
 * the agent-business service.
 */
package com.brivitra.agent.product.ddd.application.feignclient;

import com.brivitra.agent.product.ddd.application.ProductApplication;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface ProductionApplicationClient extends ProductApplication {

}
