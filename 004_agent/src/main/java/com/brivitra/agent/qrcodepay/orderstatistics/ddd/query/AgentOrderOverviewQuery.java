/*
 * Defines the POST contract for order overview statistics seen from an agent, at three levels:
 * sub-agents (AgentOrderOverviewCondition), merchants (MerchantOrderOverviewCondition) and
 * merchants broken down by pay entry (MerchantOrderPayEntryOverviewCondition). Each level has a
 * for-all and a for-its variant. Each variant is a pair: a single sum DTO and a PagingResult of
 * row DTOs, both taking the same condition type. A caller showing a paged table with a totals row
 * would pass one condition to both calls of a pair. The interface itself does not tie the two
 * calls together.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.ddd.query;

import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.condition.AgentOrderOverviewCondition;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.condition.MerchantOrderOverviewCondition;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.condition.MerchantOrderPayEntryOverviewCondition;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.AgentOrderOverviewDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.AgentOrderOverviewSumDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.MerchantOrderOverviewDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.MerchantOrderOverviewSumDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.MerchantOrderPayEntryOverviewDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.MerchantOrderPayEntryOverviewSumDTO;
import com.brivitra.commons.page.PagingResult;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/business-agent-order-overview-query")
public interface AgentOrderOverviewQuery {


    /**
     * 当前代理商下级的 合计订单明细
     */
    @RequestMapping(value = "/select-agent-overview-sum-for-all", method = RequestMethod.POST)
    AgentOrderOverviewSumDTO selectAgentOverviewSumForAll(AgentOrderOverviewCondition condition);

    /**
     * 查询当前代理商下级订单记录
     */
    @RequestMapping(value = "/select-agent-overview-for-all", method = RequestMethod.POST)
    PagingResult<AgentOrderOverviewDTO> selectAgentOverviewForAll(AgentOrderOverviewCondition condition);

    /**
     * 下下级合计订单明细
     */
    @RequestMapping(value = "/select-overview-sum-for-its", method = RequestMethod.POST)
    AgentOrderOverviewSumDTO selectOverviewSumForIts(AgentOrderOverviewCondition condition);

    /**
     * 下下级订单列表
     */
    @RequestMapping(value = "/select-overview-for-its", method = RequestMethod.POST)
    PagingResult<AgentOrderOverviewDTO> selectOverviewForIts(AgentOrderOverviewCondition condition);

    /**
     * （自己） 下级商户 订单列表合计
     */

    @RequestMapping(value = "/select-merchant-overview-sum-for-all", method = RequestMethod.POST)
    MerchantOrderOverviewSumDTO selectMerchantOverviewSumForAll(MerchantOrderOverviewCondition condition);

    /**
     * （自己） 下级商户 订单列表
     */

    @RequestMapping(value = "/select-merchant-overview-for-all", method = RequestMethod.POST)
    PagingResult<MerchantOrderOverviewDTO> selectMerchantOverviewForAll(MerchantOrderOverviewCondition condition);

    /**
     * （下下级） 下级商户 订单列表合计
     */
    @RequestMapping(value = "/select-merchant-overview-sum-for-its", method = RequestMethod.POST)
    MerchantOrderOverviewSumDTO selectMerchantOverviewSumForIts(MerchantOrderOverviewCondition condition);

    /**
     * （下下级） 下级商户 订单列表
     */
    @RequestMapping(value = "/select-merchant-overview-for-its", method = RequestMethod.POST)
    PagingResult<MerchantOrderOverviewDTO> selectMerchantOverviewForIts(MerchantOrderOverviewCondition condition);

    /**
     * （自己） 下级商户 支付方式 订单列表合计
     */
    @RequestMapping(value = "/select-merchant-pay-entry-overview-sum-for-all", method = RequestMethod.POST)
    MerchantOrderPayEntryOverviewSumDTO selectMerchantPayEntryOverviewSumForAll(MerchantOrderPayEntryOverviewCondition condition);

    /**
     * （自己） 下级商户 支付方式 订单列表
     */
    @RequestMapping(value = "/select-merchant-pay-entry-overview-for-all", method = RequestMethod.POST)
    PagingResult<MerchantOrderPayEntryOverviewDTO> selectMerchantPayEntryOverviewForAll(MerchantOrderPayEntryOverviewCondition condition);


    /**
     * （下下级） 下级商户 支付方式 订单列表合计
     */
    @RequestMapping(value = "/select-merchant-pay-entry-overview-sum-for-its", method = RequestMethod.POST)
    MerchantOrderPayEntryOverviewSumDTO selectMerchantPayEntryOverviewSumForIts(MerchantOrderPayEntryOverviewCondition condition);

    /**
     * （下下级） 下级商户 支付方式 订单列表
     */
    @RequestMapping(value = "/select-merchant-pay-entry-overview-for-its", method = RequestMethod.POST)
    PagingResult<MerchantOrderPayEntryOverviewDTO> selectMerchantPayEntryOverviewForIts(MerchantOrderPayEntryOverviewCondition condition);

}
