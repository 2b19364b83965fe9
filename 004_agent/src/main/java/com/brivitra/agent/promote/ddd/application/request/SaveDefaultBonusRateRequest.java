/*
 * Holds an agent ID and the default bonus rate to add or edit for that agent, with Lombok
 * accessors and an empty constructor.
 */
package com.brivitra.agent.promote.ddd.application.request;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;

/**
 * 新增或编辑代理商默认分成比例
 */
@Data
@NoArgsConstructor
public class SaveDefaultBonusRateRequest {

    /**
     * 代理商ID
     */
    private Long agentId;

    /**
     * 分成比例
     */
    private BigDecimal bonusRate;

    /**
     * Sets both fields in one call, agent first and then rate.
     */
    public SaveDefaultBonusRateRequest(Long agentId, BigDecimal bonusRate) {
        this.agentId = agentId;
        this.bonusRate = bonusRate;
    }
}
