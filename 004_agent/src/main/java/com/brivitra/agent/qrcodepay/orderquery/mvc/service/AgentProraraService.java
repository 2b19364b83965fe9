package com.brivitra.agent.qrcodepay.orderquery.mvc.service;

import com.brivitra.agent.common.MyException;
import com.brivitra.agent.qrcodepay.orderquery.mvc.service.dto.AgentWXPayCountCommonVO;
import com.brivitra.agent.qrcodepay.orderquery.mvc.service.dto.PayOrderAllExportResult;
import com.brivitra.agent.qrcodepay.orderquery.mvc.service.dto.PayOrderAllSearchResult;
import com.brivitra.agent.qrcodepay.orderquery.mvc.service.request.AgentDetailExportRequest;
import com.brivitra.agent.qrcodepay.orderquery.mvc.service.request.AgentDetailRequest;
import com.brivitra.agent.qrcodepay.orderquery.mvc.service.request.AgentExportRequest;
import com.brivitra.agent.qrcodepay.orderquery.mvc.service.request.PayOrderAllExportRequest;
import com.brivitra.agent.qrcodepay.orderquery.mvc.service.request.PayOrderAllRequest;
import com.brivitra.agent.qrcodepay.orderquery.mvc.service.request.SearchAgentRequest;
import com.brivitra.agent.qrcodepay.orderquery.mvc.service.request.SearchSubAgentRequest;
import com.brivitra.agent.qrcodepay.orderquery.mvc.service.request.SubAgentDetailExportRequest;
import com.brivitra.agent.qrcodepay.orderquery.mvc.service.request.SubAgentDetailRequest;
import com.brivitra.agent.qrcodepay.orderquery.mvc.service.request.SubAgentExportRequest;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 商户后台订单查询
 */
@RequestMapping("/business-agent-prorara-service")
public interface AgentProraraService {

    /**
     * 一级代理商搜索
     */
    @RequestMapping(value = "/search-agent",method = RequestMethod.POST)
    AgentWXPayCountCommonVO searchAgent(SearchAgentRequest request)throws Exception;


    /**
     * 二级代理商搜索
     */
    @RequestMapping(value ="/search-sub-agent",method = RequestMethod.POST)
    AgentWXPayCountCommonVO searchSubAgent(SearchSubAgentRequest request)throws Exception,MyException;

    /**
     * 一级代理商搜索详情
     */
    @RequestMapping(value = "/agent-detail",method = RequestMethod.POST)
    AgentWXPayCountCommonVO agentDetail(AgentDetailRequest request)throws Exception,MyException;

    /**
     * 二级代理商搜索详情
     */
    @RequestMapping(value = "/sub-agent-detail",method = RequestMethod.POST)
    AgentWXPayCountCommonVO subAgentDetail(SubAgentDetailRequest request)throws Exception,MyException;


    /**
     * 一级商户后台数据导出
     */
    @RequestMapping(value = "/agent-export",method = RequestMethod.POST)
    void agentExport(AgentExportRequest request)throws Exception;

    /**
     * 一级代理商数据详情导出
     */
    @RequestMapping(value = "/agent-detail-export",method = RequestMethod.POST)
    void agentDetailExport(AgentDetailExportRequest request)throws Exception;


    /**
     * 二级代理商数据导出
     */
    @RequestMapping(value = "/sub-agent-export",method = RequestMethod.POST)
    void subAgentExport(SubAgentExportRequest request)throws Exception;

    /**
     * 商户后台数据详情导出
     */
    @RequestMapping(value = "/sub-agent-detail-export",method = RequestMethod.POST)
    void subAgentDetailExport(SubAgentDetailExportRequest request)throws Exception;




    /**
     * 支付订单汇总查询
     *
     * @param request 查询条件
     * @return 支付订单汇总
     */
    @RequestMapping(value = "/pay-order-all",method = RequestMethod.POST)
    PayOrderAllSearchResult payOrderAll(PayOrderAllRequest request) throws Exception ;

    /**
     * 支付订单汇总导出
     */
    @RequestMapping(value = "/pay-order-all-export",method = RequestMethod.POST)
    PayOrderAllExportResult payOrderAllExport(PayOrderAllExportRequest request) throws Exception;
}
