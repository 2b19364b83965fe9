/*
 * Returns one agent's order overview: merchant and order counts plus amount, discount, paid and
 * refund totals. refundCount is a BigDecimal, while orderCount is an Integer.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.web.response;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AgentOrderOverviewResponse {

    private Long agentId;
    private String agentName;
    private Integer merchantNum;
    private BigDecimal amount;
    private Integer orderCount;
    private BigDecimal discount;
    private BigDecimal realPayAmount;
    private BigDecimal refundAmount;
    private BigDecimal refundCount;
}
