/*
 * Callers inject this to reach MerchantRoleApplication remotely; Feign sends each inherited call
 * to "agent-business".
 */
package com.brivitra.agent.promote.ddd.application.feignclient;

import com.brivitra.agent.promote.ddd.application.MerchantRoleApplication;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface MerchantRoleApplicationClient extends MerchantRoleApplication {
}
