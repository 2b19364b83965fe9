/*
 * Feign proxy: every method inherited from SignLaCaraDirectQuery becomes a remote call to the
 * agent-mobilepay service.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.feignclient;

import com.brivitra.agent.qrcodepay.sign.ddd.query.SignLaCaraDirectQuery;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-mobilepay")
public interface SignLaCaraDirectQueryClient extends SignLaCaraDirectQuery {
}
