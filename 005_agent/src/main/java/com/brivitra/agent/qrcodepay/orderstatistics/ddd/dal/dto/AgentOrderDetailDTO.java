package com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * One row of the order statistics: order and refund counts and amounts, discount, paid amount, effective amount, fee and commission.
 */
@Data
public class AgentOrderDetailDTO {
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
