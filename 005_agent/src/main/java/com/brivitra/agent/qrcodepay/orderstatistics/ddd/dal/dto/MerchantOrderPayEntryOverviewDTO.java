package com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * One row of the order statistics: order amount and count, discount, paid amount, refund amount and count.
 */
@Data
public class MerchantOrderPayEntryOverviewDTO {
    private Date countTime;
    private Integer payEntry;
    private String payEntryName;
    private BigDecimal amount;
    private Integer orderCount;
    private BigDecimal discount;
    private BigDecimal realPayAmount;
    private BigDecimal refundAmount;
    private BigDecimal refundCount;
}
