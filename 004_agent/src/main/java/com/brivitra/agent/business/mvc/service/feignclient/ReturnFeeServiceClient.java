/*
 * Feign proxy for ReturnFeeService that callers inject to reach agent-business remotely.
 */
package com.brivitra.agent.business.mvc.service.feignclient;

import com.brivitra.agent.business.mvc.service.ReturnFeeService;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface ReturnFeeServiceClient extends ReturnFeeService {
}
