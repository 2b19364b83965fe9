/*
 * Feign client that sends every call declared in PayOrderOverViewService to the service registered
 * as agent-business.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.mvc.service.feignclient;

import com.brivitra.agent.qrcodepay.orderstatistics.mvc.service.PayOrderOverViewService;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface PayOrderOverViewServiceClient extends PayOrderOverViewService {

}
