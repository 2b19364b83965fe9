/*
 * Fetches one agent's info by copying the agent id from the query-layer condition into a DAL
 * condition object and passing that to the mapper.
 */
package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.condition.AgentInfoDal;
import com.brivitra.agent.promote.ddd.dal.dto.AgentInfoDTO;
import com.brivitra.agent.promote.ddd.dal.mapper.AgentInfoDalMapper;
import com.brivitra.agent.promote.ddd.query.condition.AgentInfoCondition;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 运营商信息查询
 *
 */
@Component
public class AgentInfoQuery {

    @Autowired
    private AgentInfoDalMapper agentInfoDalMapper;

    /**
     * 获取运营商信息
     */
    public AgentInfoDTO getAgentInfoByAgentId(AgentInfoCondition condition) {
        // Only agentId is copied across, so the mapper receives no other filter from the incoming
        // condition.
        AgentInfoDal agentInfoDal = new AgentInfoDal();
        agentInfoDal.setAgentId(condition.getAgentId());
        return agentInfoDalMapper.getAagentInfoById(agentInfoDal);
    }

}
