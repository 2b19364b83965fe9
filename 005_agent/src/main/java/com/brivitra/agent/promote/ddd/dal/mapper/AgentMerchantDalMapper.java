/*
 * MyBatis mapper for an agent's merchants: a count by agent id and a list selected by an
 * AgentMerchantCondition.
 */
package com.brivitra.agent.promote.ddd.dal.mapper;

import com.brivitra.agent.promote.ddd.dal.condition.AgentMerchantCondition;
import com.brivitra.agent.promote.ddd.dal.dto.AgentMerchantDTO;

import java.util.List;

public interface AgentMerchantDalMapper {

    /**
     * Receives only the agent id, so no filter held in an AgentMerchantCondition can narrow this
     * count.
     */
    public int countMerchantByAgentId(Long agentId);

    public List<AgentMerchantDTO> selectMerchantByAgentId(AgentMerchantCondition condition);
}
