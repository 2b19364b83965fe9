/*
 * Feign client that sends the chart queries declared in SearchOrderStatisticsChartsInterface to
 * the statistics-query service.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.mvc.statistic.feignclient;

import com.brivitra.statisticsquery.web.controller.SearchOrderStatisticsChartsInterface;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("statistics-query")
public interface SearchOrderStatisticsChartsServiceClient extends SearchOrderStatisticsChartsInterface {
}
