/*
 * Declares no methods of its own; Feign turns every CustomerServiceApplication method into a
 * remote call to "agent-business".
 */
package com.brivitra.agent.promote.ddd.application.feignclient;

import com.brivitra.agent.promote.ddd.application.CustomerServiceApplication;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface CustomerServiceApplicationClient extends CustomerServiceApplication {

}
