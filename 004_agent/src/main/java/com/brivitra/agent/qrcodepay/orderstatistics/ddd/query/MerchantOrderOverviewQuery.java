/*
 * Declares the POST contract for merchant order overview statistics keyed by
 * SubAgentMerchantOrderOverviewCondition, plus a per-pay-entry breakdown keyed by
 * MerchantOrderPayEntryOverviewCondition. Totals come back as one sum DTO and listings as a
 * PagingResult, so a caller that needs both a table and its totals makes two calls. The merchant
 * group has a sum and a list for all, a sum only for self, and a list only for its. The pay-entry
 * group has both forms for all and for its.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.ddd.query;

import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.condition.MerchantOrderPayEntryOverviewCondition;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.condition.SubAgentMerchantOrderOverviewCondition;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.MerchantOrderOverviewSumDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.MerchantOrderPayEntryOverviewDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.MerchantOrderPayEntryOverviewSumDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.SubAgentMerchantOrderOverviewDTO;
import com.brivitra.commons.page.PagingResult;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Paths join this prefix. The first, second and fourth method paths spell forall and forits
 * without a hyphen, while the rest use for-all, for-its and for-self, so a client must use each
 * path exactly as written. The pay-entry paths here match those in AgentOrderOverviewQuery and
 * SubAgentOrderOverviewQuery, and the distinct prefixes keep the full URLs apart.
 */
@RequestMapping("/business-qrcodepay-merchant-order-overview-query")
public interface MerchantOrderOverviewQuery {

    /**
     * 查询（自己）下级商户 订单列表合计
     */
    @RequestMapping(value = "/select-merchant-overview-sum-forall", method = RequestMethod.POST)
    MerchantOrderOverviewSumDTO selectMerchantOverviewSumForAll(SubAgentMerchantOrderOverviewCondition condition);

    /**
     * 查询（自己）下级商户 订单列表
     */
    @RequestMapping(value = "/select-merchant-overview-forall", method = RequestMethod.POST)
    PagingResult<SubAgentMerchantOrderOverviewDTO> selectMerchantOverviewForAll(SubAgentMerchantOrderOverviewCondition condition);

    /**
     * （自己） 下级商户 当前代理商的 订单列表合计
     */
    @RequestMapping(value = "/select-merchant-overview-sum-for-self", method = RequestMethod.POST)
    MerchantOrderOverviewSumDTO selectMerchantOverviewSumForSelf(SubAgentMerchantOrderOverviewCondition condition);

    /**
     * （下下级） 下级商户 当前代理商的下级代理商的  订单列表
     */
    @RequestMapping(value = "/select-merchant-overview-forits", method = RequestMethod.POST)
    PagingResult<SubAgentMerchantOrderOverviewDTO> selectMerchantOverviewForIts(SubAgentMerchantOrderOverviewCondition condition);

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
