/*
 * Declares the POST contract for platform-level merchant order overviews, reusing the
 * MerchantOrderOverviewCondition and pay-entry types that AgentOrderOverviewQuery also uses. It
 * keeps the same pairing of a sum DTO with a PagingResult list. The merchant group offers a sum
 * and a list for all, a sum only for self, and a list only for its. The pay-entry group offers a
 * sum and a list for both all and its.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.ddd.query;

import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.condition.MerchantOrderOverviewCondition;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.condition.MerchantOrderPayEntryOverviewCondition;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.MerchantOrderOverviewDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.MerchantOrderOverviewSumDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.MerchantOrderPayEntryOverviewDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.MerchantOrderPayEntryOverviewSumDTO;
import com.brivitra.commons.page.PagingResult;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Every path joins this prefix, for example
 * /business-qrcodepay-overiew-query/select-merchant-overview-for-all. The first path is written
 * with a capital A in For-All. Spring matches paths case-sensitively by default, so callers must
 * send that exact casing. The pay-entry paths repeat those of the other overview interfaces and
 * are kept apart only by this prefix.
 */
@RequestMapping("/business-qrcodepay-overiew-query")
public interface SubAgentOrderOverviewQuery {
    /**
     * 平台 下级商户 订单列表合计
     */
    @RequestMapping(value = "/select-merchant-overview-sum-for-All", method = RequestMethod.POST)
    MerchantOrderOverviewSumDTO selectMerchantOverviewSumForAll(MerchantOrderOverviewCondition condition);
    
    /**
     * 平台 下级商户 列表
     */
    @RequestMapping(value = "/select-merchant-overview-for-all", method = RequestMethod.POST)
    PagingResult<MerchantOrderOverviewDTO> selectMerchantOverviewForAll(MerchantOrderOverviewCondition condition);

    /**
     * （自己） 下级商户 当前代理商的 订单列表合计
     */
    @RequestMapping(value = "/select-merchant-overview-sum-for-self", method = RequestMethod.POST)
    MerchantOrderOverviewSumDTO selectMerchantOverviewSumForSelf(MerchantOrderOverviewCondition condition);

    /**
     * （下下级） 下级商户 当前代理商的下级代理商的  订单列表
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
