/*
 * Carries one subordinate agent ID and the bonus rate for a batch update of subordinate bonus
 * rates, with Lombok accessors and an empty constructor.
 */
package com.brivitra.agent.promote.ddd.application.request;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;

/**
 * 新增或编辑 下级代理商 分成比例 整批更新
 *
 */
@Data
@NoArgsConstructor
public class SaveSubAgentBonusRateForAllRequest {

    /**
     * 下级代理商ID
     */
    private Long subAgentId;

    /**
     * 分成比例
     */
    private BigDecimal bonusRate;

    /**
     * Sets both fields at once; unlike the single-edit request, no manager ID is carried.
     */
    public SaveSubAgentBonusRateForAllRequest(Long subAgentId, BigDecimal bonusRate) {
        this.subAgentId = subAgentId;
        this.bonusRate = bonusRate;
    }

}
