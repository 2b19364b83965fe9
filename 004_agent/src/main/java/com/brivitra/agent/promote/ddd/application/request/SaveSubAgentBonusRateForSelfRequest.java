/*
 * Carries a request to add or edit one subordinate agent's bonus rate. It names the acting
 * manager, the subordinate agent and the new rate, with Lombok accessors and an empty constructor.
 */
package com.brivitra.agent.promote.ddd.application.request;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;

/**
 * 新增或编辑 下级代理商 分成比例-单个
 *
 */
@Data
@NoArgsConstructor
public class SaveSubAgentBonusRateForSelfRequest {

    /**
     * 代理商管理员ID
     */
    private Long managerId;

    /**
     * 下级代理商ID
     */
    private Long subAgentId;

    /**
     * 分成比例
     */
    private BigDecimal bonusRate;

    /**
     * Sets all three fields together, taking them in the same order as they are declared.
     */
    public SaveSubAgentBonusRateForSelfRequest(Long managerId, Long subAgentId, BigDecimal bonusRate) {
        this.managerId = managerId;
        this.subAgentId = subAgentId;
        this.bonusRate = bonusRate;
    }

}
