/*
 * Feign proxy that turns each SignedBankQuery method into a remote call on the agent-mobilepay
 * service.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.feignclient;

import com.brivitra.agent.qrcodepay.sign.ddd.query.SignedBankQuery;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-mobilepay")
public interface SignedBankQueryClient extends SignedBankQuery {
}
