package com.brivitra.statisticsquery.service;

/**
 * Stand-in for SearchTransactionStatisticsInterface, an API interface of the maker's outside service statistics-query that
 * a Feign client in 004 extends. The program calls none of its operations, so none are declared.
 */
public interface SearchTransactionStatisticsInterface {
}
