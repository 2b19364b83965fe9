/*
 * MyBatis mapper that looks up one BigDecimal rate for a manager and agent pair.
 */
package com.brivitra.agent.promote.ddd.dal.mapper;

import java.math.BigDecimal;

import org.apache.ibatis.annotations.Param;

public interface AgentBonusRateDalMapper{

    /**
     * MyBatis returns null when no row matches this pair.
     */
    BigDecimal queryByManagerIdAndAgentId(@Param("managerId") Long managerId, @Param("agentId") Long agentId);
}
