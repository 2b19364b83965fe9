package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.condition.AgentCustomerSearchCondition;
import com.brivitra.agent.promote.ddd.dal.condition.AgentCustomerSelfSearchCondition;
import com.brivitra.agent.promote.ddd.dal.dto.AgentCustomerDetailDTO;
import com.brivitra.agent.promote.ddd.dal.dto.AgentCustomerSearchDTO;
import com.brivitra.agent.promote.ddd.query.request.QueryCustomerServiceDetailRequest;
import com.brivitra.commons.page.PagingResult;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * @Description :  一级代理商客服服务查询
 */
@RequestMapping("/business-promote-agent-customer-query")
public interface AgentCustomerQuery {

    /**
     * 管理员查询一级代理商客服列表
     */
    @RequestMapping(value = "/customer-service-manager",method = RequestMethod.POST)
    PagingResult<AgentCustomerSearchDTO> customerServiceManager(AgentCustomerSearchCondition request);

    /**
     * 客服查询自己的的一级代理商客服列表
     */
    @RequestMapping(value = "/customer-service-self",method = RequestMethod.POST)
    PagingResult<AgentCustomerSearchDTO> customerServiceSelf(AgentCustomerSelfSearchCondition request);

    /**
     * 查询管理员查询一级代理商客服的详细信息
     */
    @RequestMapping(value = "/query-customer-service-manager-detail",method = RequestMethod.POST)
    AgentCustomerDetailDTO queryCustomerServiceManagerDetail(QueryCustomerServiceDetailRequest request);

    /**
     * 客服查询自己的的一级代理商客服客服详情
     */
    @RequestMapping(value = "/query-customer-service-manager-self-detail",method = RequestMethod.POST)
    AgentCustomerDetailDTO queryCustomerServiceManagerSelfDetail(QueryCustomerServiceDetailRequest request);

    /** 客服管理查询一级代理已签约列表 */
    @RequestMapping(value = "/customer-service-manager-signed",method = RequestMethod.POST)
    PagingResult<AgentCustomerSearchDTO> customerServiceManagerSigned(AgentCustomerSearchCondition request);

    /** 客服查询自己的一级代理已签约列表 */
    @RequestMapping(value = "/customer-self-service-manager-signed",method = RequestMethod.POST)
    PagingResult<AgentCustomerSearchDTO> customerSelfServiceManagerSigned(AgentCustomerSelfSearchCondition request);

    /** 客服查询一级代理待审核列表 */
    @RequestMapping(value = "/customer-service-audit",method = RequestMethod.POST)
    PagingResult<AgentCustomerSearchDTO> customerServiceAudit(AgentCustomerSelfSearchCondition request);

    /** 客服主管查询代理待审核列表 */
    @RequestMapping(value = "/customer-supervisor-agent-audit",method = RequestMethod.POST)
    PagingResult<AgentCustomerSearchDTO> customerSupervisorAgentAudit(AgentCustomerSearchCondition request);
}
