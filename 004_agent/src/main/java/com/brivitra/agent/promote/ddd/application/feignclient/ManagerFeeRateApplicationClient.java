/*
 * Feign proxy whose methods all come from MerchantFeeRateApplication; each call goes over HTTP to
 * the "agent-business" service.
 */
package com.brivitra.agent.promote.ddd.application.feignclient;

import com.brivitra.agent.promote.ddd.application.MerchantFeeRateApplication;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface ManagerFeeRateApplicationClient extends MerchantFeeRateApplication {

}
