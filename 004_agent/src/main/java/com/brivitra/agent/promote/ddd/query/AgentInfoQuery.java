package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.dto.AgentInfoDTO;
import com.brivitra.agent.promote.ddd.query.condition.AgentInfoCondition;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * @Description :    获取代理商信息
 */
@RequestMapping("/business-agentinfo-query")
public interface AgentInfoQuery {

    /**
     * 获取代理商信息
     */
    @RequestMapping(value = "/get-agentinfo-by-agentid",method = RequestMethod.POST)
    AgentInfoDTO getAgentInfoByAgentId(AgentInfoCondition request);

}
