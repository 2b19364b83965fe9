package com.brivitra.agent.promote.mvc.service.feignclient;

import com.brivitra.agent.promote.mvc.service.SyncIndustryMerchantService;

import org.springframework.cloud.netflix.feign.FeignClient;

/**
 * <p>
 * 同步行业商户
 * </p>
 *
 */
@FeignClient("agent-business")
public interface SyncIndustryMerchantServiceClient extends SyncIndustryMerchantService {
}
