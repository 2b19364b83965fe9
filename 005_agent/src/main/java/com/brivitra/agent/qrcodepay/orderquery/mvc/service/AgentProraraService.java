package com.brivitra.agent.qrcodepay.orderquery.mvc.service;

import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.condition.PayOrderAllSearch;
import com.brivitra.agent.qrcodepay.orderquery.mvc.service.dto.AgentWXPayCountCommonVO;
import com.brivitra.agent.qrcodepay.orderquery.mvc.service.dto.PayOrderAllSearchResult;
import com.brivitra.commons.request.Page;

import java.io.OutputStream;

import org.csource.common.MyException;

/**
 * Description: 依据dao层端提供的数据，计算是否正确计算
 *
 */
public interface AgentProraraService {

    /**
     * 支付报表
     * @param userid
     * @param agentWXPayCountCommonVO
     * @return
     * @throws Exception
     */
    AgentWXPayCountCommonVO searchAgent(Long userid, AgentWXPayCountCommonVO agentWXPayCountCommonVO) throws Exception, MyException;

    /**
     * 返回下一级代理商的所有数据
     * @param userid
     * @param agentWXPayCountCommonVO
     * @return
     * @throws Exception
     */
    AgentWXPayCountCommonVO searchSubAgent(Long userid, AgentWXPayCountCommonVO agentWXPayCountCommonVO) throws Exception, MyException;

    /**
     * 加盟代理商板块统计支付报表-商户明细
     * @param userid
     * @param agentWXPayCountCommonVO
     * @return
     * @throws Exception
     */
    AgentWXPayCountCommonVO agentDetail(Long userid, AgentWXPayCountCommonVO agentWXPayCountCommonVO) throws Exception, MyException;

    /**
     * 二级代理商板块统计支付报表-商户明细
     * @param userid
     * @param agentWXPayCountCommonVO
     * @return
     * @throws Exception
     */
    AgentWXPayCountCommonVO subAgentDetail(Long userid, AgentWXPayCountCommonVO agentWXPayCountCommonVO) throws Exception, MyException;

    /**
     * 报表导出数据接口
     * @param userid
     * @param out
     * @param agentWXPayCountCommonVO
     */
    void agentExport(Long userid, OutputStream out, AgentWXPayCountCommonVO agentWXPayCountCommonVO) throws Exception;

    /**
     * 加盟代理商板块商户明细导出
     * @param valueOf
     * @param out
     * @param agentWXPayCountCommonVO
     */
    void agentDetailExport(Long valueOf, OutputStream out, AgentWXPayCountCommonVO agentWXPayCountCommonVO) throws Exception;

    /**
     * 二级代理商板块报表导出
     * @param userid
     * @param out
     * @param agentWXPayCountCommonVO
     */
    void subAgentExport(Long userid, OutputStream out, AgentWXPayCountCommonVO agentWXPayCountCommonVO) throws Exception;

    /**
     * 二级代理商板块商户明细导出
     * @param userid
     * @param out
     * @param agentWXPayCountCommonVO
     */
    void subAgentDetailExport(Long userid, OutputStream out, AgentWXPayCountCommonVO agentWXPayCountCommonVO) throws Exception;

    /**
     * 全部支付订单查询
     * @param payOrderAllSearch
     * @param page
     * @return
     */
    PayOrderAllSearchResult payOrderAll(PayOrderAllSearch payOrderAllSearch, Page page) throws Exception;

    /**
     * Takes the same search condition as payOrderAll but no Page argument, so paging cannot be
     * requested through this call. The rows are written to the stream passed in, and failures
     * surface as a checked Exception, as with the other exports.
     */
    void payOrderAllExport(PayOrderAllSearch payOrderAllSearch, OutputStream out) throws Exception;

}
