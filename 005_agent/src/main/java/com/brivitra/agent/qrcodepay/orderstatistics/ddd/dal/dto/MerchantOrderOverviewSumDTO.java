package com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * One row of the order statistics: order and refund counts and amounts, and the commission.
 */
@Data
public class MerchantOrderOverviewSumDTO {
    private Integer merchantNum;
    private Integer orderNum;
    private BigDecimal orderAmount;
    private Integer refundNum;
    private BigDecimal refundAmount;
    private BigDecimal prorata;
    /** the totals under the names of the overview sum responses */
    private BigDecimal amount;
    private Integer orderCount;
    private BigDecimal discount;
    private BigDecimal realPayAmount;
    private BigDecimal refundCount;
}
