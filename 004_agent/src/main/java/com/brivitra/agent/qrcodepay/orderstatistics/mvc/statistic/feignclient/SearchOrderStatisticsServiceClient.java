/*
 * Feign client that sends the calls declared in SearchOrderStatisticsInterface to the
 * statistics-query service.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.mvc.statistic.feignclient;

import com.brivitra.statisticsquery.web.controller.SearchOrderStatisticsInterface;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("statistics-query")
public interface SearchOrderStatisticsServiceClient extends SearchOrderStatisticsInterface {
}
