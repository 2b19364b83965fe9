/*
 * Declares reporting queries in two groups. Most methods take an AgentWXPayCountCommonVO as their
 * shared filter. They return paged lists and their int row counts at agent, agent-detail,
 * sub-agent and sub-agent-detail level, single AgentCountOrder totals and AgentCountOrder export
 * lists. The last four take a PayOrderAllSearch instead and return the matching PayOrderAllInfo
 * rows, their count, one totals row and an export list.
 */
package com.brivitra.agent.qrcodepay.orderquery.mvc.dao;

import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.condition.PayOrderAllSearch;
import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.dto.AgentCountOrder;
import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.dto.PayOrderAllInfo;
import com.brivitra.agent.qrcodepay.orderquery.mvc.service.dto.AgentWXPayCountCommonVO;

import java.util.List;

public interface AgentProraraPriceCommonMapper {

    /**
     * Shares its parameter type with countAgentPage and agentExport, so a caller can fill one VO
     * and reuse it for the page, the total row count and the export.
     */
    List<AgentWXPayCountCommonVO> getAgentList(AgentWXPayCountCommonVO agentWXPayCountCommonVO);

    /**
     * Same signature as getAgentList; only the statement bound to this name decides which rows
     * come back, so the two are not interchangeable even though the compiler accepts either.
     */
    List<AgentWXPayCountCommonVO> getSubAgentList(AgentWXPayCountCommonVO agentWXPayCountCommonVO);

    List<AgentWXPayCountCommonVO> getAgentDetail(AgentWXPayCountCommonVO agentWXPayCountCommonVO);

    List<AgentWXPayCountCommonVO> getSubAgentDetail(AgentWXPayCountCommonVO agentWXPayCountCommonVO);

    int countAgentPage(AgentWXPayCountCommonVO agentWXPayCountCommonVO);

    int countAgentDetailPage(AgentWXPayCountCommonVO agentWXPayCountCommonVO);

    /**
     * 计算子代理总页数
     * @param agentWXPayCountCommonVO
     * @return
     */
    int countSubAgentPage(AgentWXPayCountCommonVO agentWXPayCountCommonVO);

    int countSubAgentDetailPage(AgentWXPayCountCommonVO agentWXPayCountCommonVO);

    /**
     * Returns one AgentCountOrder for the whole filter rather than one per row, built from the
     * same VO type the list methods take.
     */
    AgentCountOrder getAgentProrara(AgentWXPayCountCommonVO agentWXPayCountCommonVO);

    AgentCountOrder getAgentSubProrara(AgentWXPayCountCommonVO agentWXPayCountCommonVO);

    AgentCountOrder getBusinessProrataCount(AgentWXPayCountCommonVO agentWXPayCountCommonVO);
    /**
     * 分润统计
     * @param agentWXPayCountCommonVO
     * @return
     */
    List<AgentCountOrder> agentExport(AgentWXPayCountCommonVO agentWXPayCountCommonVO);
    /**
     * 分润统计
     * @param agentWXPayCountCommonVO
     * @return
     */
    List<AgentCountOrder> agentDetailExport(AgentWXPayCountCommonVO agentWXPayCountCommonVO);

    /**
     * 分润统计
     * @param agentWXPayCountCommonVO
     * @return
     */
    List<AgentCountOrder> subAgentExport(AgentWXPayCountCommonVO agentWXPayCountCommonVO);

    /**
     * 分润统计
     * @param agentWXPayCountCommonVO
     * @return
     */
    List<AgentCountOrder> subAgentDetailExport(AgentWXPayCountCommonVO agentWXPayCountCommonVO);
    /**
     * 总记录数
     * @param search
     * @return
     */
    int countPayOrderAll(PayOrderAllSearch search);
    /**
     * 扫码订单查询
     * @param search
     * @return
     */
    List<PayOrderAllInfo> payOrderAll(PayOrderAllSearch search);
    /**
     * 扫码订单查询 总计
     * @param search
     * @return
     */
    PayOrderAllInfo payOrderAllStatistics(PayOrderAllSearch search);
    /**
     * 扫码订单查询 导出
     * @param search
     * @return
     */
    List<PayOrderAllInfo> payOrderAllExport(PayOrderAllSearch search);
}
