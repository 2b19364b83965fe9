/*
 * Carries an agent manager's request to add or edit the agent's own bonus rate, as a Lombok data
 * object with accessors and a no-argument constructor.
 */
package com.brivitra.agent.promote.ddd.application.request;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;

/**
 * 新增或编辑分成比例-己
 */
@Data
@NoArgsConstructor
public class SaveAgentBonusRateSelfRequest {

    /**
     * 代理商管理员ID
     */
    private Long managerId;

    /**
     * 代理商ID
     */
    private Long agentId;

    /**
     * 分成比例
     */
    private BigDecimal bonusRate;

    /**
     * Sets the manager, agent and rate together, so the object is complete without any setter
     * calls.
     */
    public SaveAgentBonusRateSelfRequest(Long managerId, Long agentId, BigDecimal bonusRate) {
        this.managerId = managerId;
        this.agentId = agentId;
        this.bonusRate = bonusRate;
    }

}
