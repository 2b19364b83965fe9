/*
 * Feign client that sends the paged queries declared in SearchOrderStatisticsPageInterface to the
 * statistics-query service.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.mvc.statistic.feignclient;

import com.brivitra.statisticsquery.web.controller.SearchOrderStatisticsPageInterface;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("statistics-query")
public interface SearchOrderStatisticsPageServiceClient extends SearchOrderStatisticsPageInterface {
}
