/*
 * Feign client that sends the pay-channel queries in PromotePayChannelQuery to agent-business.
 */
package com.brivitra.agent.qrcodepay.pay.ddd.query.feignclient;

import com.brivitra.agent.qrcodepay.pay.ddd.query.PromotePayChannelQuery;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface PromotePayChannelClient extends PromotePayChannelQuery {
}
