/*
 * Looks up a sub-agent's bonus rate as a BigDecimal through a single mapper query keyed by manager
 * id and sub-agent id. The ForAll variant passes null for the manager id, while the ForSelf
 * variant passes the caller's manager id. How a null manager id affects the lookup is left to the
 * mapper.
 */
package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.mapper.SubAgentBonusRateDalMapper;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SubAgentBonusRateQuery {

    private final SubAgentBonusRateDalMapper subAgentBonusRateDalMapper;

    @Autowired
    public SubAgentBonusRateQuery(SubAgentBonusRateDalMapper subAgentBonusRateDalMapper) {
        this.subAgentBonusRateDalMapper = subAgentBonusRateDalMapper;
    }

    public BigDecimal queryBySubAgentIdForAll(Long subAgentId) {
        // The manager id is passed as null, so this lookup differs from queryBySubAgentIdForSelf
        // only in that argument.
        return subAgentBonusRateDalMapper.queryByManagerIdAndSubAgentId(null, subAgentId);
    }

    public BigDecimal queryBySubAgentIdForSelf(Long managerId, Long subAgentId) {
        return subAgentBonusRateDalMapper.queryByManagerIdAndSubAgentId(managerId, subAgentId);
    }

}
