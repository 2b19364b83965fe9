/*
 * Looks up an agent's bonus rate through one mapper query, either without a manager or scoped to a
 * given manager; both methods validate their ids with Spring Assert before querying.
 */
package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.mapper.AgentBonusRateDalMapper;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

@Component
public class AgentBonusRateQuery {

    private final AgentBonusRateDalMapper agentBonusRateDalMapper;

    @Autowired
    public AgentBonusRateQuery(AgentBonusRateDalMapper agentBonusRateDalMapper) {
        this.agentBonusRateDalMapper = agentBonusRateDalMapper;
    }

    public BigDecimal queryByAgentIdForAll(Long agentId) {
        // Assert.notNull throws IllegalArgumentException with this message when agentId is null,
        // so the mapper is never called with a null agent.
        Assert.notNull(agentId, "运营商id不能为空");
        // Passes null as the manager id, so only the agent id is supplied to the shared mapper
        // query.
        return this.agentBonusRateDalMapper.queryByManagerIdAndAgentId(null, agentId);
    }

    public BigDecimal queryByAgentIdForSelf(Long managerId, Long agentId) {
        Assert.notNull(managerId, "所属业务员id不能为空");
        Assert.notNull(agentId, "运营商id不能为空");
        return this.agentBonusRateDalMapper.queryByManagerIdAndAgentId(managerId, agentId);
    }
}
