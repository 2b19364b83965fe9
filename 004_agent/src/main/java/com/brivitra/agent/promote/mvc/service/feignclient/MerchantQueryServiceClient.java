package com.brivitra.agent.promote.mvc.service.feignclient;

import com.brivitra.agent.promote.mvc.service.MerchantQueryService;

import org.springframework.cloud.netflix.feign.FeignClient;

/**
 * <p>
 * 商户查询
 * </p>
 *
 */
@FeignClient("agent-business")
public interface MerchantQueryServiceClient extends MerchantQueryService {
}
