package com.brivitra.agent.qrcodepay.orderquery.mvc.service;

import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.condition.PayOrderAllSearch;
import com.brivitra.agent.qrcodepay.orderquery.mvc.service.dto.AgentWXPayCountCommonVO;
import com.brivitra.agent.qrcodepay.orderquery.mvc.service.dto.PayOrderAllSearchResult;
import com.brivitra.commons.request.Page;

import java.io.OutputStream;

import org.csource.common.MyException;

/**
 * Agent-side order statistics: paged agent and sub-agent summaries and their details, spreadsheet
 * exports of those details, and an all-orders query with a comma-separated export. The search
 * methods return a new result holding the page, the rows and one totals record. The export methods
 * write to the stream they are given and close it.
 */
public interface MerchantOrderStatisticService {

    /**代理商列表
     * @param manager
     * @param vo
     * @return
     */
    AgentWXPayCountCommonVO searchAgent(Long manager, AgentWXPayCountCommonVO vo) throws Exception, MyException;


    /**下级代理商列表
     * @param managerId
     * @param vo
     * @return
     * @throws Exception
     * @throws MyException
     */
    AgentWXPayCountCommonVO searchSubAgent(Long managerId, AgentWXPayCountCommonVO vo) throws  Exception, MyException;

    /**详情列表
     * @param managerId
     * @param vo
     * @return
     * @throws Exception
     * @throws MyException
     */
    AgentWXPayCountCommonVO agentDetail(Long managerId, AgentWXPayCountCommonVO vo) throws  Exception, MyException;

    /**查看下级商户详情
     * @param managerId
     * @param vo
     * @return
     * @throws Exception
     * @throws MyException
     */
    AgentWXPayCountCommonVO subAgentDetail(Long managerId, AgentWXPayCountCommonVO vo) throws Exception, MyException;

    /**代理商详情导出
     * @param managerId
     * @param out
     * @param vo
     * @throws Exception
     */
    void agentDetailExport(Long managerId, OutputStream out, AgentWXPayCountCommonVO vo) throws Exception;

    /**下级代理商详情导出
     * @param managerId
     * @param out
     * @param vo
     * @throws Exception
     */
    void subAgentDetailExport(Long managerId, OutputStream out, AgentWXPayCountCommonVO vo) throws Exception;

    /**
     * @param payOrderAllSearch
     * @param page
     * @return
     * @throws Exception
     */
    PayOrderAllSearchResult payOrderAll(PayOrderAllSearch payOrderAllSearch, Page page) throws Exception;

    /**
     * @param payOrderAllSearch
     * @param out
     * @throws Exception
     */
    void payOrderAllExport(PayOrderAllSearch payOrderAllSearch, OutputStream out) throws Exception;
}
