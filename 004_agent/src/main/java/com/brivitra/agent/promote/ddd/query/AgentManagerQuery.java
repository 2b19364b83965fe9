package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.condition.AgentManagerCondition;
import com.brivitra.agent.promote.ddd.dal.dto.AgentManagerDTO;
import com.brivitra.commons.page.PagingResult;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * @Description :  经理信息
 */
@RequestMapping("/business-promote-agent-manager-query")
public interface AgentManagerQuery {

    /**
     * 管理员根据代理商ID查看经理信息
     */
    @RequestMapping(value = "/get-agent-manager-by-agentid-forall",method = RequestMethod.POST)
    PagingResult<AgentManagerDTO> getAgentManagerByAgentIdForAll(AgentManagerCondition request);

    /**
     * 代理商根据自己的ID查看经理信息
     */
    @RequestMapping(value = "/get-agent-manager-by-agentid-forself",method = RequestMethod.POST)
    PagingResult<AgentManagerDTO> getAgentManagerByAgentIdForSelf(AgentManagerCondition request);

}
