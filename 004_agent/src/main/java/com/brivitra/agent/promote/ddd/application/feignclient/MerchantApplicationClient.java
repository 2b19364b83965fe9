/*
 * MerchantApplication client: Feign looks up "agent-business" by service name and sends each
 * inherited call there.
 */
package com.brivitra.agent.promote.ddd.application.feignclient;

import com.brivitra.agent.promote.ddd.application.MerchantApplication;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface MerchantApplicationClient extends MerchantApplication {

}
