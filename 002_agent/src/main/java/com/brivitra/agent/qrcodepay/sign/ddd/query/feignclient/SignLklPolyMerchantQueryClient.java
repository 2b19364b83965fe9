/*
 * Spring Cloud Feign proxy: every method inherited from SignLklPolyMerchantQuery becomes a remote
 * call to the agent-mobilepay service.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.feignclient;

import com.brivitra.agent.qrcodepay.sign.ddd.query.SignLklPolyMerchantQuery;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-mobilepay")
public interface SignLklPolyMerchantQueryClient extends SignLklPolyMerchantQuery {
}
