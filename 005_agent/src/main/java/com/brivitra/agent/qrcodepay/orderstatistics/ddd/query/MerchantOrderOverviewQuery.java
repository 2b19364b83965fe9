/*
 * Answers a sub-agent's merchant overview and pay-entry overview, each as a total row and as a
 * page. The merchant overview uses the SubAgentMerchantOrderOverviewCondition queries, and the
 * pay-entry overview uses the pay-entry queries shared with the other overview services. Paging
 * goes through OrderQueryPages.page, so the search runs only after a positive count, and pay-entry
 * rows are named after they are read. Methods of the same kind ending in All, Self and Its call
 * the mapper the same way, so the scope of the rows is set by the condition.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.ddd.query;

import static com.brivitra.agent.qrcodepay.orderstatistics.ddd.query.OrderQueryPages.named;
import static com.brivitra.agent.qrcodepay.orderstatistics.ddd.query.OrderQueryPages.page;

import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.condition.MerchantOrderPayEntryOverviewCondition;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.condition.SubAgentMerchantOrderOverviewCondition;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.MerchantOrderOverviewSumDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.MerchantOrderPayEntryOverviewDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.MerchantOrderPayEntryOverviewSumDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.SubAgentMerchantOrderOverviewDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.mapper.OrderStatisticsQueryDalMapper;
import com.brivitra.commons.page.PagingResult;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Order overviews of a sub-agent's merchants and by pay entry; "Self"/"Its" are called with the session's sub-agent or manager id.
 */
@Service
public class MerchantOrderOverviewQuery {

    @Autowired
    private OrderStatisticsQueryDalMapper orderStatisticsQueryDalMapper;

    /**
     * The sub-agent merchant sum comes back as MerchantOrderOverviewSumDTO, the same type the
     * agent merchant sum uses, so a field added for one appears in both.
     */
    public MerchantOrderOverviewSumDTO selectMerchantOverviewSumForAll(SubAgentMerchantOrderOverviewCondition condition) {
        return orderStatisticsQueryDalMapper.sumSubAgentMerchantOverview(condition);
    }

    /**
     * Same call as the For-All sum; the caller's condition is what narrows it.
     */
    public MerchantOrderOverviewSumDTO selectMerchantOverviewSumForSelf(SubAgentMerchantOrderOverviewCondition condition) {
        return orderStatisticsQueryDalMapper.sumSubAgentMerchantOverview(condition);
    }

    public PagingResult<SubAgentMerchantOrderOverviewDTO> selectMerchantOverviewForAll(SubAgentMerchantOrderOverviewCondition condition) {
        // Counts with countSubAgentMerchantOverview and reads with searchSubAgentMerchantOverview;
        // both must apply the same filters for the total to match the rows paged.
        return page(condition.getPageNumber(), condition.getPageSize(),
                orderStatisticsQueryDalMapper.countSubAgentMerchantOverview(condition),
                () -> orderStatisticsQueryDalMapper.searchSubAgentMerchantOverview(condition));
    }

    public PagingResult<SubAgentMerchantOrderOverviewDTO> selectMerchantOverviewForIts(SubAgentMerchantOrderOverviewCondition condition) {
        return page(condition.getPageNumber(), condition.getPageSize(),
                orderStatisticsQueryDalMapper.countSubAgentMerchantOverview(condition),
                () -> orderStatisticsQueryDalMapper.searchSubAgentMerchantOverview(condition));
    }

    public MerchantOrderPayEntryOverviewSumDTO selectMerchantPayEntryOverviewSumForAll(MerchantOrderPayEntryOverviewCondition condition) {
        return orderStatisticsQueryDalMapper.sumMerchantPayEntryOverview(condition);
    }

    public PagingResult<MerchantOrderPayEntryOverviewDTO> selectMerchantPayEntryOverviewForAll(MerchantOrderPayEntryOverviewCondition condition) {
        // Rows reach the caller with payEntryName set by named; with a count of zero the list is
        // empty and nothing is named.
        return page(condition.getPageNumber(), condition.getPageSize(),
                orderStatisticsQueryDalMapper.countMerchantPayEntryOverview(condition),
                () -> named(orderStatisticsQueryDalMapper.searchMerchantPayEntryOverview(condition)));
    }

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
