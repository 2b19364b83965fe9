/*
 * Answers merchant and pay-entry overviews with the MerchantOrderOverviewCondition queries, each
 * as a total row and as a page. These are the same mapper calls AgentOrderOverviewQuery makes for
 * its merchant and pay-entry overviews. Each page counts first and runs the search, through
 * OrderQueryPages.page, only when the count is positive, and pay-entry rows get their payEntryName
 * from named. The All, Self and Its variants of a kind make identical calls, so which merchants
 * are covered depends only on the condition passed in.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.ddd.query;

import static com.brivitra.agent.qrcodepay.orderstatistics.ddd.query.OrderQueryPages.named;
import static com.brivitra.agent.qrcodepay.orderstatistics.ddd.query.OrderQueryPages.page;

import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.condition.MerchantOrderOverviewCondition;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.condition.MerchantOrderPayEntryOverviewCondition;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.MerchantOrderOverviewDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.MerchantOrderOverviewSumDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.MerchantOrderPayEntryOverviewDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.MerchantOrderPayEntryOverviewSumDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.mapper.OrderStatisticsQueryDalMapper;
import com.brivitra.commons.page.PagingResult;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Order overviews of a sub-agent's merchants and by pay entry; "Self"/"Its" are called with the session's sub-agent or manager id.
 */
@Service
public class SubAgentOrderOverviewQuery {

    @Autowired
    private OrderStatisticsQueryDalMapper orderStatisticsQueryDalMapper;

    /**
     * Returns the sumMerchantOverview row unchanged, with no defaults for missing totals.
     */
    public MerchantOrderOverviewSumDTO selectMerchantOverviewSumForAll(MerchantOrderOverviewCondition condition) {
        return orderStatisticsQueryDalMapper.sumMerchantOverview(condition);
    }

    public MerchantOrderOverviewSumDTO selectMerchantOverviewSumForSelf(MerchantOrderOverviewCondition condition) {
        return orderStatisticsQueryDalMapper.sumMerchantOverview(condition);
    }

    public PagingResult<MerchantOrderOverviewDTO> selectMerchantOverviewForAll(MerchantOrderOverviewCondition condition) {
        // The total and the page settings both come from the one condition, so the count and the
        // search must filter alike for the total to match the rows.
        return page(condition.getPageNumber(), condition.getPageSize(),
                orderStatisticsQueryDalMapper.countMerchantOverview(condition),
                () -> orderStatisticsQueryDalMapper.searchMerchantOverview(condition));
    }

    public PagingResult<MerchantOrderOverviewDTO> selectMerchantOverviewForIts(MerchantOrderOverviewCondition condition) {
        return page(condition.getPageNumber(), condition.getPageSize(),
                orderStatisticsQueryDalMapper.countMerchantOverview(condition),
                () -> orderStatisticsQueryDalMapper.searchMerchantOverview(condition));
    }

    public MerchantOrderPayEntryOverviewSumDTO selectMerchantPayEntryOverviewSumForAll(MerchantOrderPayEntryOverviewCondition condition) {
        return orderStatisticsQueryDalMapper.sumMerchantPayEntryOverview(condition);
    }

    public PagingResult<MerchantOrderPayEntryOverviewDTO> selectMerchantPayEntryOverviewForAll(MerchantOrderPayEntryOverviewCondition condition) {
        // named writes into the rows of the mapper's list, and that same list then becomes the
        // page items.
        return page(condition.getPageNumber(), condition.getPageSize(),
                orderStatisticsQueryDalMapper.countMerchantPayEntryOverview(condition),
                () -> named(orderStatisticsQueryDalMapper.searchMerchantPayEntryOverview(condition)));
    }

    /**
     * Pay-entry totals carry no name; only the rows of the page are named.
     */
    public MerchantOrderPayEntryOverviewSumDTO selectMerchantPayEntryOverviewSumForIts(MerchantOrderPayEntryOverviewCondition condition) {
        return orderStatisticsQueryDalMapper.sumMerchantPayEntryOverview(condition);
    }

    /**
     * Same count, search and naming as the For-All pay-entry page.
     */
    public PagingResult<MerchantOrderPayEntryOverviewDTO> selectMerchantPayEntryOverviewForIts(MerchantOrderPayEntryOverviewCondition condition) {
        return page(condition.getPageNumber(), condition.getPageSize(),
                orderStatisticsQueryDalMapper.countMerchantPayEntryOverview(condition),
                () -> named(orderStatisticsQueryDalMapper.searchMerchantPayEntryOverview(condition)));
    }
}
