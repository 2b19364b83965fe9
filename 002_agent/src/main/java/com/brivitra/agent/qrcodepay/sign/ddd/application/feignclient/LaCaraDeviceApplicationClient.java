/*
 * Feign client for the agent-mobilepay service, exposing LaCaraDeviceApplication's operations as
 * remote HTTP calls.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.feignclient;

import com.brivitra.agent.qrcodepay.sign.ddd.application.LaCaraDeviceApplication;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-mobilepay")
public interface LaCaraDeviceApplicationClient extends LaCaraDeviceApplication {
}
