/*
 * Answers three kinds of order overview: per agent, per merchant and per pay entry. Each kind
 * comes as a total row from a sum query and as a page built from a count and a search query on the
 * shared mapper. Paging goes through OrderQueryPages.page, which reads the rows only when the
 * count is positive. Pay-entry rows also pass through named, which sets each row's payEntryName
 * from its pay entry code. The For-All and For-Its methods of each kind make the same calls, so
 * the condition alone decides which rows are covered.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.ddd.query;

import static com.brivitra.agent.qrcodepay.orderstatistics.ddd.query.OrderQueryPages.named;
import static com.brivitra.agent.qrcodepay.orderstatistics.ddd.query.OrderQueryPages.page;

import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.condition.AgentOrderOverviewCondition;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.condition.MerchantOrderOverviewCondition;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.condition.MerchantOrderPayEntryOverviewCondition;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.AgentOrderOverviewDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.AgentOrderOverviewSumDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.MerchantOrderOverviewDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.MerchantOrderOverviewSumDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.MerchantOrderPayEntryOverviewDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.MerchantOrderPayEntryOverviewSumDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.mapper.OrderStatisticsQueryDalMapper;
import com.brivitra.commons.page.PagingResult;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Order overviews of the agents, of their merchants and by pay entry; the "Its" variants are called with the manager id of the session.
 */
@Service
public class AgentOrderOverviewQuery {

    @Autowired
    private OrderStatisticsQueryDalMapper orderStatisticsQueryDalMapper;

    /**
     * Returns whatever the mapper's sum gives, including null, with no defaults filled in here.
     */
    public AgentOrderOverviewSumDTO selectAgentOverviewSumForAll(AgentOrderOverviewCondition condition) {
        return orderStatisticsQueryDalMapper.sumAgentOverview(condition);
    }

    public PagingResult<AgentOrderOverviewDTO> selectAgentOverviewForAll(AgentOrderOverviewCondition condition) {
        // Example: a count of 0 gives a result with total 0 and a fresh empty list, and
        // searchAgentOverview is not called.
        return page(condition.getPageNumber(), condition.getPageSize(),
                orderStatisticsQueryDalMapper.countAgentOverview(condition),
                () -> orderStatisticsQueryDalMapper.searchAgentOverview(condition));
    }

    public AgentOrderOverviewSumDTO selectOverviewSumForIts(AgentOrderOverviewCondition condition) {
        return orderStatisticsQueryDalMapper.sumAgentOverview(condition);
    }

    public PagingResult<AgentOrderOverviewDTO> selectOverviewForIts(AgentOrderOverviewCondition condition) {
        return page(condition.getPageNumber(), condition.getPageSize(),
                orderStatisticsQueryDalMapper.countAgentOverview(condition),
                () -> orderStatisticsQueryDalMapper.searchAgentOverview(condition));
    }

    /**
     * sumMerchantOverview is also used by SubAgentOrderOverviewQuery, so a change to that query
     * affects both services.
     */
    public MerchantOrderOverviewSumDTO selectMerchantOverviewSumForAll(MerchantOrderOverviewCondition condition) {
        return orderStatisticsQueryDalMapper.sumMerchantOverview(condition);
    }

    public PagingResult<MerchantOrderOverviewDTO> selectMerchantOverviewForAll(MerchantOrderOverviewCondition condition) {
        // The page number and size handed to PagingResult are read from this condition, the same
        // object the search receives.
        return page(condition.getPageNumber(), condition.getPageSize(),
                orderStatisticsQueryDalMapper.countMerchantOverview(condition),
                () -> orderStatisticsQueryDalMapper.searchMerchantOverview(condition));
    }

    public MerchantOrderOverviewSumDTO selectMerchantOverviewSumForIts(MerchantOrderOverviewCondition condition) {
        return orderStatisticsQueryDalMapper.sumMerchantOverview(condition);
    }

    public PagingResult<MerchantOrderOverviewDTO> selectMerchantOverviewForIts(MerchantOrderOverviewCondition condition) {
        return page(condition.getPageNumber(), condition.getPageSize(),
                orderStatisticsQueryDalMapper.countMerchantOverview(condition),
                () -> orderStatisticsQueryDalMapper.searchMerchantOverview(condition));
    }

    /**
     * Pay-entry totals are summed without naming; only the paged rows pass through named.
     */
    public MerchantOrderPayEntryOverviewSumDTO selectMerchantPayEntryOverviewSumForAll(MerchantOrderPayEntryOverviewCondition condition) {
        return orderStatisticsQueryDalMapper.sumMerchantPayEntryOverview(condition);
    }

    public PagingResult<MerchantOrderPayEntryOverviewDTO> selectMerchantPayEntryOverviewForAll(MerchantOrderPayEntryOverviewCondition condition) {
        // named runs inside the supplier, so rows are named only when fetched; it sets
        // payEntryName on each row of the mapper's list in place and returns that same list as the
        // page items.
        return page(condition.getPageNumber(), condition.getPageSize(),
                orderStatisticsQueryDalMapper.countMerchantPayEntryOverview(condition),
                () -> named(orderStatisticsQueryDalMapper.searchMerchantPayEntryOverview(condition)));
    }

    public MerchantOrderPayEntryOverviewSumDTO selectMerchantPayEntryOverviewSumForIts(MerchantOrderPayEntryOverviewCondition condition) {
        return orderStatisticsQueryDalMapper.sumMerchantPayEntryOverview(condition);
    }

    /**
     * Identical to the For-All page: same count, same search and same naming; only the condition
     * passed in can differ.
     */
    public PagingResult<MerchantOrderPayEntryOverviewDTO> selectMerchantPayEntryOverviewForIts(MerchantOrderPayEntryOverviewCondition condition) {
        return page(condition.getPageNumber(), condition.getPageSize(),
                orderStatisticsQueryDalMapper.countMerchantPayEntryOverview(condition),
                () -> named(orderStatisticsQueryDalMapper.searchMerchantPayEntryOverview(condition)));
    }
}
