/*
 * Feign client for the agent-mobilepay service; it inherits PayConfigurationApplication's methods
 * and sends each as a remote call.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.feignclient;

import com.brivitra.agent.qrcodepay.sign.ddd.application.PayConfigurationApplication;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient(value = "agent-mobilepay")
public interface PayConfigurationApplicationClient extends PayConfigurationApplication {
}
