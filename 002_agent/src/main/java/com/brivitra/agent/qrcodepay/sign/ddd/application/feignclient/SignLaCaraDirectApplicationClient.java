/*
 * Feign client for the agent-mobilepay service, exposing SignLaCaraDirectApplication's operations
 * as remote HTTP calls.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.feignclient;

import com.brivitra.agent.qrcodepay.sign.ddd.application.SignLaCaraDirectApplication;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-mobilepay")
public interface SignLaCaraDirectApplicationClient extends SignLaCaraDirectApplication{
}
