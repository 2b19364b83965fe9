/*
 * Declares the Spring MVC mapping for paged merchant lists tied to an agent, answered by POST and
 * filtered by AgentMerchantCondition. Per its comments, the ForAll endpoint is the administrator
 * view and the ForSelf endpoint is the agent's own view, yet both take the same condition type.
 */
package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.condition.AgentMerchantCondition;
import com.brivitra.agent.promote.ddd.dal.dto.AgentMerchantDTO;
import com.brivitra.commons.page.PagingResult;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * This prefix is joined to each method's value, so the self endpoint answers at
 * /business-promote-agent-merchant-query/select-merchant-by-agenetid-forself, spelled exactly so.
 */
@RequestMapping("/business-promote-agent-merchant-query")
public interface AgentMerchantQuery {

    /*
     * 管理员根据代理商ID查看商户列表信息
     */
    @RequestMapping(value = "/select-merchant-by-agentid-forall", method = RequestMethod.POST)
    PagingResult<AgentMerchantDTO> selectMerchantByAgentIdForAll(AgentMerchantCondition request);

    /*
     * 代理商根据自己的Id查看商户列表信息
     */
    @RequestMapping(value = "/select-merchant-by-agenetid-forself", method = RequestMethod.POST)
    PagingResult<AgentMerchantDTO> selectMerchantByAgentIdForSelf(AgentMerchantCondition request);

}
