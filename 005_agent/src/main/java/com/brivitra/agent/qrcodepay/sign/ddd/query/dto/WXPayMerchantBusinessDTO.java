/*
 * Per-merchant business totals next to agent, sub-agent and manager names: order count, amount and
 * two earnings figures, held as BigDecimal so sums stay exact.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class WXPayMerchantBusinessDTO {
    private Long merchantId;
    private String merchantName;
    private Long agentId;
    private String agentName;
    private Long subAgentId;
    private String subAgentName;
    private String managerName;
    private Integer totalOrderCount;
    private BigDecimal amount;
    private BigDecimal earnings;
    private BigDecimal subAgentEarnings;
}
