/*
 * Feign client that calls the agent-business service through every endpoint inherited from
 * ProductQuery.
 */
package com.brivitra.agent.product.ddd.query.feignclient;

import com.brivitra.agent.product.ddd.query.ProductQuery;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface ProductQueryClient extends ProductQuery{
}
