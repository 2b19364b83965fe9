/*
 * Feign proxy: every method inherited from SignLaCaraIndirectQuery becomes a remote call to the
 * agent-mobilepay service.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.feignclient;

import com.brivitra.agent.qrcodepay.sign.ddd.query.SignLaCaraIndirectQuery;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-mobilepay")
public interface SignLaCaraIndirectQueryClient extends SignLaCaraIndirectQuery {
}
