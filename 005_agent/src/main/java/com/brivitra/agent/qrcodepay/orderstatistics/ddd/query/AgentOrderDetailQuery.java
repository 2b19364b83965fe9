/*
 * Serves per-merchant daily order figures of the agents as a total row and as pages, each method
 * making a single call into the shared mapper with the caller's condition. The paged methods count
 * first and fetch the rows, through OrderQueryPages.page, only when that count is above zero; the
 * total and the page settings come from the same condition. The For-All and For-Its pairs make
 * identical mapper calls, so any narrowing to a manager comes only from what the condition holds.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.ddd.query;

import static com.brivitra.agent.qrcodepay.orderstatistics.ddd.query.OrderQueryPages.page;

import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.condition.AgentOrderDetailCondition;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.AgentOrderDetailDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.AgentOrderDetailSumDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.mapper.OrderStatisticsQueryDalMapper;
import com.brivitra.commons.page.PagingResult;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Per-merchant daily order figures of the agents; the "Its" variants are called with the manager id of the session, which limits the rows to that manager.
 */
@Service
public class AgentOrderDetailQuery {

    @Autowired
    private OrderStatisticsQueryDalMapper orderStatisticsQueryDalMapper;

    public AgentOrderDetailSumDTO detailSumForAll(AgentOrderDetailCondition condition) {
        return orderStatisticsQueryDalMapper.sumAgentOrderDetail(condition);
    }

    public PagingResult<AgentOrderDetailDTO> detailForAll(AgentOrderDetailCondition condition) {
        // The count argument is evaluated before page is entered, while the search sits inside the
        // supplier, so with a count of zero the row query is never sent.
        return page(condition.getPageNumber(), condition.getPageSize(),
                orderStatisticsQueryDalMapper.countAgentOrderDetail(condition),
                () -> orderStatisticsQueryDalMapper.searchAgentOrderDetail(condition));
    }

    public AgentOrderDetailSumDTO detailSumForIts(AgentOrderDetailCondition condition) {
        return orderStatisticsQueryDalMapper.sumAgentOrderDetail(condition);
    }

    public PagingResult<AgentOrderDetailDTO> detailForIts(AgentOrderDetailCondition condition) {
        return page(condition.getPageNumber(), condition.getPageSize(),
                orderStatisticsQueryDalMapper.countAgentOrderDetail(condition),
                () -> orderStatisticsQueryDalMapper.searchAgentOrderDetail(condition));
    }
}
