/*
 * Feign proxy for MerchantOrderOverviewQuery; the mappings on that parent interface decide each
 * HTTP request sent to "agent-business".
 */
package com.brivitra.agent.qrcodepay.orderstatistics.ddd.query.feignclient;

import com.brivitra.agent.qrcodepay.orderstatistics.ddd.query.MerchantOrderOverviewQuery;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface MerchantOrderOverviewQueryClient extends MerchantOrderOverviewQuery {
}
