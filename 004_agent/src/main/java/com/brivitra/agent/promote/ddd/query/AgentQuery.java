/*
 * Declares the Spring MVC mapping for read-only agent queries, every one answered by POST. The
 * endpoints cover paged first-level agent lists split by status (all, signed, awaiting review),
 * sub-agent lists, single agent details, an operations report list, line and pie chart data,
 * today's order statistics and plain agent counts. Most come in an administrator form and a self
 * form for the logged-in agent that share one argument type, so the endpoint chosen, not the
 * argument, sets the scope. searchAgentStatistics takes no argument at all.
 */
package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.condition.AgentCondition;
import com.brivitra.agent.promote.ddd.dal.condition.AgentReportCondition;
import com.brivitra.agent.promote.ddd.dal.condition.IndexQueryCondition;
import com.brivitra.agent.promote.ddd.dal.dto.AgentDTO;
import com.brivitra.agent.promote.ddd.dal.dto.AgentDetailDTO;
import com.brivitra.agent.promote.ddd.dal.dto.AgentLineDTO;
import com.brivitra.agent.promote.ddd.dal.dto.AgentOrderTodayStatisticsDTO;
import com.brivitra.agent.promote.ddd.dal.dto.AgentPieDTO;
import com.brivitra.agent.promote.ddd.dal.dto.AgentReportDTO;
import com.brivitra.agent.promote.ddd.dal.dto.AgentStatisticsDTO;
import com.brivitra.agent.promote.ddd.dal.dto.SubAgentDTO;
import com.brivitra.agent.promote.ddd.dal.dto.SubAgentStatisticsDTO;
import com.brivitra.agent.promote.ddd.query.request.AgentDeailByAgentIdForRequest;
import com.brivitra.agent.promote.ddd.query.request.GetAgentDetailByAgentRequest;
import com.brivitra.agent.promote.ddd.query.request.SearchAgentStatisticsRequest;
import com.brivitra.commons.page.PagingResult;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Every method's value is appended to this prefix, so renaming it moves all of these URLs at once
 * and every caller must follow. Paged lists come back as PagingResult, chart data as plain List,
 * and the two sub-agent count endpoints as a bare int.
 */
@RequestMapping("/business-promote-agent-query")
public interface AgentQuery {

    /**
     * 查询所有一级代理(管理员)
     */
    @RequestMapping(value = "/search-all-agent-list-for-facilitator",method = RequestMethod.POST)
    PagingResult<AgentDTO> searchAllAgentListForFacilitator(AgentCondition condition);

    /**
     * 已签约一级代理列表(管理员)
     */
    @RequestMapping(value = "/search-all-sign-agentlist-for-facilitator",method = RequestMethod.POST)
    PagingResult<AgentDTO> searchAllSigningAgentListForFacilitator(AgentCondition condition);

    /**
     * 待审核一级代理列表(管理员)
     */
    @RequestMapping(value = "/search-all-checking-list-for-facilitator",method = RequestMethod.POST)
    PagingResult<AgentDTO> searchAllChekingAgentListForFacilitator(AgentCondition condition);

    /**
     * 查询登录的一级代理商信息列表
     */
    @RequestMapping(value = "/search-all-self-agent-list",method = RequestMethod.POST)
    PagingResult<AgentDTO> searchAllSelfAgentList(AgentCondition condition);

    /**
     * 登录一级代理查询已签约的一级代理列表信息
     */
    @RequestMapping(value = "/search-sign-self-agent-list",method = RequestMethod.POST)
    PagingResult<AgentDTO> searchSignedSelfAgentList(AgentCondition condition);

    /**
     * 根据登录的一级代理查询待审核的一级代理列表信息
     */
    @RequestMapping(value = "/search-cheking-self-agentlist",method = RequestMethod.POST)
    PagingResult<AgentDTO> searchChekingSelfAgentList(AgentCondition condition);

    /** 管理员查看所有二级代理商列表*/
    @RequestMapping(value = "/search-detail-subagent-list-forall",method = RequestMethod.POST)
    PagingResult<SubAgentDTO> searchDetailSubAgentListForAll(AgentCondition request);

    /** 一级登陆查看自身关联二级代理商列表*/
    @RequestMapping(value = "/search-detail-subagent-list-for-self",method = RequestMethod.POST)
    PagingResult<SubAgentDTO> searchDetailSubAgentListForSelf(AgentCondition request);

    /**
     * 根据一级代理Id查看一级代理商详情
     */
    @RequestMapping(value = "/get-agentdetail-by-agent-id-forall",method = RequestMethod.POST)
    AgentDetailDTO getAgentDetailByAgentIdForAll(AgentDeailByAgentIdForRequest request);

    /**
     * 查看自己的一级代理商详情
     */
    @RequestMapping(value = "/get-agent-detail-by-agentid-forself",method = RequestMethod.POST)
    AgentDetailDTO getAgentDetailByAgentIdForSelf(GetAgentDetailByAgentRequest request);

    /** 管理后台查询一级代理运营报表列表 */
    @RequestMapping(value = "/get-agent-report-list",method = RequestMethod.POST)
    PagingResult<AgentReportDTO> getAgentReportsList(AgentReportCondition condition);

    /**
     *    查询代理商折线图
     */
    @RequestMapping(value = "/search-agent-line",method = RequestMethod.POST)
    List<AgentLineDTO> searchAgentLine(IndexQueryCondition condition);

    /**
     *    查询商户饼图
     */
    @RequestMapping(value = "/search-agent-pie",method = RequestMethod.POST)
    List<AgentPieDTO> searchAgentPie(IndexQueryCondition condition);

    /**
     * 查询直营商数量
     */
    @RequestMapping(value = "/search-agent-staticstics",method = RequestMethod.POST)
    AgentStatisticsDTO searchAgentStatistics();

    /**
     * 查询自己的代理商数量
     */
    @RequestMapping(value = "/search-agent-statistics-self",method = RequestMethod.POST)
    AgentStatisticsDTO searchAgentStatisticsSelf(SearchAgentStatisticsRequest request);

    /**
     *    查询自己的代理商折线图
     */
    @RequestMapping(value = "/search-agent-self",method = RequestMethod.POST)
    List<AgentLineDTO> searchAgentSelf(IndexQueryCondition condition);

    /**
     *    查询自己的商户饼图
     */
    @RequestMapping(value = "/search-agent-pie-self",method = RequestMethod.POST)
    List<AgentPieDTO> searchAgentPieSelf(IndexQueryCondition condition);

    /**
     *     查询子代理商折线图
     */
    @RequestMapping(value = "/search-sub-agent",method = RequestMethod.POST)
    List<AgentLineDTO> searchSubAgent(IndexQueryCondition condition);

    /**
     *    子代理商折线图
     */
    @RequestMapping(value = "/search-subagent-self",method = RequestMethod.POST)
    List<AgentLineDTO> searchSubAgentSelf(IndexQueryCondition condition);

    /**
     *  查询当天的代理商统计运营报表
     */
    @RequestMapping(value = "/search-statistics-order-new",method = RequestMethod.POST)
    AgentOrderTodayStatisticsDTO agentStatisticsOrderNew(IndexQueryCondition condition);

    /**
     *   查询当天代理商自己成功的的交易
     */
    @RequestMapping(value = "/search-statistics-order-new-list",method = RequestMethod.POST)
    AgentOrderTodayStatisticsDTO agentStatisticsOrderNewSelf(IndexQueryCondition condition);

    /**
     *   查询子代理当天的交易
     */
    @RequestMapping(value = "/sub-agent-statics-order-new",method = RequestMethod.POST)
    SubAgentStatisticsDTO subAgentStatisticsOrderNew(IndexQueryCondition condition);

    /**
     *    子代理当天的交易
     */
    @RequestMapping(value = "/sub-agent-statistics-order-new-self",method = RequestMethod.POST)
    SubAgentStatisticsDTO subAgentStatisticsOrderNewSelf(IndexQueryCondition condition);

    /**
     * 子代理统计
     */
    @RequestMapping(value = "/agent-statistics-sub-agent",method = RequestMethod.POST)
    int agentStatisticsSubAgent(SearchAgentStatisticsRequest request);

    /**
     * 自己的子代理统计
     */
    @RequestMapping(value = "/agent-statistics-sub-agent-self",method = RequestMethod.POST)
    int agentStatisticsSubAgentSelf(SearchAgentStatisticsRequest request);
}
