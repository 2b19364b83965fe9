/*
 * Declares POST query endpoints for prorata amounts in three groups. Two argument-free lookups
 * return year-month strings. Three paged list queries share ProrataAmountListQueryCondition and
 * return ProrataAmountDTO pages. Five total queries share ProrataAmountStatisticQueryCondition and
 * return one ProrataAmountStatisticDTO each.
 */
package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.condition.ProrataAmountListQueryCondition;
import com.brivitra.agent.promote.ddd.dal.condition.ProrataAmountStatisticQueryCondition;
import com.brivitra.agent.promote.ddd.dal.dto.ProrataAmountStatisticDTO;
import com.brivitra.agent.promote.ddd.query.dto.ProrataAmountDTO;
import com.brivitra.commons.page.PagingResult;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Every path is this prefix plus the method value, for example
 * /business-prorata-query/search-merchant. The statistic methods come in pairs over the same
 * condition type, so a page showing an amount with and without the agent's own share fills one
 * condition object and calls both members of the pair. The year-month lists take no input, so they
 * cannot be narrowed per caller. ProrataAmountDTO comes from the query.dto package, while the
 * statistic DTO comes from dal.dto.
 */
@RequestMapping("/business-prorata-query")
public interface ProrataAmountQuery {
    //查询sync_yearmonth表中已有的年月列表
    @RequestMapping(value = "/search-input-yearmonth", method = RequestMethod.POST)
    List<String> searchInputYearMonth();

    //查询Prorata_amount表中已有的年月列表
    @RequestMapping(value = "/search-calculate-yearmonth", method = RequestMethod.POST)
    List<String> searchCalculateYearMonth();
    //服务商查询代理商提成列表
    @RequestMapping(value = "/search-agent-for-facilitator", method = RequestMethod.POST)
    PagingResult<ProrataAmountDTO> searchAgentForFacilitator(ProrataAmountListQueryCondition condition);
    //代理商查询自身提成
    @RequestMapping(value = "/search-sub-agent-for-agent", method = RequestMethod.POST)
    PagingResult<ProrataAmountDTO> searchSubAgentForAgent(ProrataAmountListQueryCondition condition);
    //代理商查询商户提成
    @RequestMapping(value = "/search-merchant", method = RequestMethod.POST)
    PagingResult<ProrataAmountDTO> searchMerchant(ProrataAmountListQueryCondition condition);
    //服务商查询代理商提成列表统计金额
    @RequestMapping(value = "/search-facilitator-statistic", method = RequestMethod.POST)
    ProrataAmountStatisticDTO searchFacilitatorStatistic(ProrataAmountStatisticQueryCondition condition);
    //代理商查询自身提成代理商下自身的统计金额
    @RequestMapping(value = "/search-agent-statistic", method = RequestMethod.POST)
    ProrataAmountStatisticDTO searchAgentStatistic(ProrataAmountStatisticQueryCondition condition);
    //代理商查询自身提成代理商除去自身统计的金额
    @RequestMapping(value = "/search-agent-normal-statistic", method = RequestMethod.POST)
    ProrataAmountStatisticDTO searchAgentNormalStatistic(ProrataAmountStatisticQueryCondition condition);
    //代理商查询商户提成页面下代理商自身的提成金额
    @RequestMapping(value = "/search-subagent-statistic", method = RequestMethod.POST)
    ProrataAmountStatisticDTO searchSubAgentStatistic(ProrataAmountStatisticQueryCondition condition);
    //代理商查询商户提成页面下子代除去自身的提成总额
    @RequestMapping(value = "/search-subagent-normal-statistic", method = RequestMethod.POST)
    ProrataAmountStatisticDTO searchSubAgentNormalStatistic(ProrataAmountStatisticQueryCondition condition);
}
