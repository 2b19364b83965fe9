/*
 * Feign client that sends the material upload, create, delete and download-URL calls to the
 * agent-business service.
 */
package com.brivitra.agent.business.ddd.application.feignclient;

import com.brivitra.agent.business.ddd.application.MaterialApplication;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface MaterialApplicationClient extends MaterialApplication {

}
