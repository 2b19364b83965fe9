/*
 * Remote StoreApplication: Feign generates the body and sends each inherited call to
 * "agent-business".
 */
package com.brivitra.agent.promote.ddd.application.feignclient;

import com.brivitra.agent.promote.ddd.application.StoreApplication;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface StoreApplicationClient extends StoreApplication {

}
