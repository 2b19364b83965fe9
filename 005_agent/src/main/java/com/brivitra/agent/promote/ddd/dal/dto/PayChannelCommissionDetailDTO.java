/*
 * The plain commission figures plus an agent name, a pay channel name and subAgentId, which
 * identify the sub-agent and the channel the figures belong to.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class PayChannelCommissionDetailDTO {

    private Date countTime;

    private BigDecimal realOrderAmount;

    private BigDecimal refundPrice;

    private BigDecimal realAmount;

    private BigDecimal commission;

    private BigDecimal bonus;

    private BigDecimal subBonus;

    private String agentName;

    private String payChannelName;

    private Long subAgentId;
}
