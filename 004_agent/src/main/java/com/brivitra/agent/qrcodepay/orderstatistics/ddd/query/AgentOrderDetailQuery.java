/*
 * Declares the HTTP contract for agent order detail queries: two paged listings of order rows and
 * two totals, each split into a for-all and a for-its variant, all sent as POST with an
 * AgentOrderDetailCondition. The total for all uses a path starting with search-, unlike the other
 * three.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.ddd.query;

import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.condition.AgentOrderDetailCondition;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.AgentOrderDetailDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.AgentOrderDetailSumDTO;
import com.brivitra.commons.page.PagingResult;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Each method path is appended to this prefix, so detailForAll answers at
 * /business-agent-order-detail-query/detail-for-all.
 */
@RequestMapping("/business-agent-order-detail-query")
public interface AgentOrderDetailQuery {

    /**
     * Returns one page of rows in a PagingResult. detailSumForAll takes the same condition type,
     * so one condition can drive both the list and its total.
     */
    @RequestMapping(value = "/detail-for-all", method = RequestMethod.POST)
    PagingResult<AgentOrderDetailDTO> detailForAll(AgentOrderDetailCondition condition);


    /**
     * 当前代理商订单总和
     * @param condition
     * @return
     */
    @RequestMapping(value = "/search-detail-sum-for-all", method = RequestMethod.POST)
    AgentOrderDetailSumDTO detailSumForAll(AgentOrderDetailCondition condition);

    /**
     * 当前代理商下级订单总和
     * @param condition
     * @return
     */
    @RequestMapping(value = "/detail-sum-for-its", method = RequestMethod.POST)
    AgentOrderDetailSumDTO detailSumForIts(AgentOrderDetailCondition condition);
    /**
     * 查询代理商下属的订单记录
     * @param condition
     * @return
     */
    @RequestMapping(value = "/detail-for-its", method = RequestMethod.POST)
    PagingResult<AgentOrderDetailDTO> detailForIts(AgentOrderDetailCondition condition);

}
