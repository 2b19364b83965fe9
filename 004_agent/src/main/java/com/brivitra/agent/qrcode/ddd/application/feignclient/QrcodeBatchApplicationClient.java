/*
 * Feign proxy that sends the inherited batch generate and delete calls to the service registered
 * as agent-business.
 */
package com.brivitra.agent.qrcode.ddd.application.feignclient;

import com.brivitra.agent.qrcode.ddd.application.QrcodeBatchApplication;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface QrcodeBatchApplicationClient extends QrcodeBatchApplication {

}
