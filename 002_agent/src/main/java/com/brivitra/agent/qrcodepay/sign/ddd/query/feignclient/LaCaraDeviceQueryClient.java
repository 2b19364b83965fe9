/*
 * Feign proxy: every method inherited from LaCaraDeviceQuery becomes a remote call to the
 * agent-mobilepay service.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.feignclient;

import com.brivitra.agent.qrcodepay.sign.ddd.query.LaCaraDeviceQuery;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-mobilepay")
public interface LaCaraDeviceQueryClient extends LaCaraDeviceQuery {
}
