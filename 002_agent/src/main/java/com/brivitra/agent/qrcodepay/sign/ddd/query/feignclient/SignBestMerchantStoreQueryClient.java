/*
 * Spring Cloud Feign proxy: every method inherited from SignBestMerchantStoreQuery becomes a
 * remote call to the agent-mobilepay service.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.feignclient;

import com.brivitra.agent.qrcodepay.sign.ddd.query.SignBestMerchantStoreQuery;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-mobilepay")
public interface SignBestMerchantStoreQueryClient extends SignBestMerchantStoreQuery {
}
