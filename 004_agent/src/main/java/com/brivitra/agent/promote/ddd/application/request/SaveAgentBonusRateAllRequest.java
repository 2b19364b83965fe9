/*
 * Pairs an agent id with a BigDecimal bonus rate; Lombok equality uses BigDecimal.equals, so 0.5
 * and 0.50 differ.
 */
package com.brivitra.agent.promote.ddd.application.request;

import java.math.BigDecimal;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@Getter
@Setter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
public class SaveAgentBonusRateAllRequest {
    private Long agentId;
    private BigDecimal bonusRate;
}
