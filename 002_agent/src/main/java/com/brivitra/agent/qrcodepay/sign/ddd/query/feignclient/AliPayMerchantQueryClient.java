/*
 * Spring Cloud Feign creates a proxy that sends each AliPayMerchantQuery method as a call to
 * agent-mobilepay.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.feignclient;

import com.brivitra.agent.qrcodepay.sign.ddd.query.AliPayMerchantQuery;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-mobilepay")
public interface AliPayMerchantQueryClient extends AliPayMerchantQuery {

}
