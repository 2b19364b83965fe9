/*
 * Feign-generated proxy that exposes MerchantComponentApplication to callers while running its
 * methods remotely on "agent-business".
 */
package com.brivitra.agent.promote.ddd.application.feignclient;

import com.brivitra.agent.promote.ddd.application.MerchantComponentApplication;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface MerchantComponentApplicationClient extends MerchantComponentApplication {
}
