/*
 * Feign proxy that sends the inherited batch search call to the agent-business service.
 */
package com.brivitra.agent.qrcode.ddd.query.feignclient;

import com.brivitra.agent.qrcode.ddd.query.QrcodeBatchQuery;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface QrcodeBatchQueryClient extends QrcodeBatchQuery{

}
