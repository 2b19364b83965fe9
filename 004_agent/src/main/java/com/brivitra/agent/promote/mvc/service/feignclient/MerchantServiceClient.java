package com.brivitra.agent.promote.mvc.service.feignclient;

import com.brivitra.agent.promote.mvc.service.MerchantService;

import org.springframework.cloud.netflix.feign.FeignClient;

/**
 *
 * <p>
 * 商户mvc
 * </p>
 *
 */
@FeignClient("agent-business")
public interface MerchantServiceClient extends MerchantService {
}
