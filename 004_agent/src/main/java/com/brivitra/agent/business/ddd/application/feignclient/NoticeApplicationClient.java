/*
 * Feign client that sends every notice lifecycle and review call to the agent-business service.
 */
package com.brivitra.agent.business.ddd.application.feignclient;

import com.brivitra.agent.business.ddd.application.NoticeApplication;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface NoticeApplicationClient extends NoticeApplication {

}
