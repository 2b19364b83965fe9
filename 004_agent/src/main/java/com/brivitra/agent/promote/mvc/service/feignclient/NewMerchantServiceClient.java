package com.brivitra.agent.promote.mvc.service.feignclient;

import com.brivitra.agent.promote.mvc.service.NewMerchantService;

import org.springframework.cloud.netflix.feign.FeignClient;

/**
 * <p>
 * NewMerchantServiceClient
 * </p>
 *
 */
@FeignClient("agent-business")
public interface NewMerchantServiceClient extends NewMerchantService {
}
