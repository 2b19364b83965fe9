/*
 * Request body pairing an agent id with a bonus rate. Both are required, and the rate must be zero
 * or more with no upper bound.
 */
package com.brivitra.agent.promote.web.request;

import java.math.BigDecimal;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class AgentBonusRateRequest {
    @NotNull(message = "{id.null}")
    private Long agentId;

    @NotNull(message = "{bonusRate.null}")
    @Min(value = 0, message = "{bonusRate.min}")
    private BigDecimal bonusRate;
}
