/*
 * Returns one agent order statistics row for a merchant, a pay entry and a count time. Counts are
 * Integer, while the amount, discount, paid, refund, fee and commission values are exact
 * BigDecimal values.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.web.response;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AgentOrderDetailResponse {

    private Long agentId;
    private String agentName;
    private Long merchantId;
    private String merchantName;
    private Byte payEntry;
    private Date countTime;
    private Integer orderNum;
    private BigDecimal amount;
    private BigDecimal discount;
    private BigDecimal realPayAmount;
    private Integer refundNum;
    private BigDecimal refundAmount;
    private BigDecimal realAmount;
    private BigDecimal fee;
    private BigDecimal commission;
}
