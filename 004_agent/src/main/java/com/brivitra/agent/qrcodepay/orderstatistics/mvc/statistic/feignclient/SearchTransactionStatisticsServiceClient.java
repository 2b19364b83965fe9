/*
 * Feign client that sends the calls declared in SearchTransactionStatisticsInterface to the
 * statistics-query service.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.mvc.statistic.feignclient;

import com.brivitra.statisticsquery.service.SearchTransactionStatisticsInterface;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("statistics-query")
public interface SearchTransactionStatisticsServiceClient extends SearchTransactionStatisticsInterface {
}
