/*
 * Spring Cloud builds an HTTP proxy that sends WxPublicInterface's inherited calls to the
 * agent-sign service.
 */
package com.brivitra.agent.sign.mvc.feignclient;

import com.brivitra.agent.sign.mvc.application.WxPublicInterface;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-sign")
public interface WxPublicInterfaceOutNetApplicationClient extends WxPublicInterface{
}
