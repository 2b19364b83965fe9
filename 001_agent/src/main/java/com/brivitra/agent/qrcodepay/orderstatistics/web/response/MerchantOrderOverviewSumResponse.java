/*
 * Carries summed order totals for a merchant, using the same fields as the agent summary: amount,
 * count, discount, paid amount and refunds.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.web.response;

import lombok.Data;

import java.math.BigDecimal;

/**
 * Lombok generates the accessors, equals, hashCode and toString.
 */
@Data
public class MerchantOrderOverviewSumResponse {

    /**
     * 金额
     */
    private BigDecimal amount;
    /**
     * 订单数
     */
    private Integer orderCount;
    /**
     * 优惠金额
     */
    private BigDecimal discount;
    /**
     * 实际金额
     */
    private BigDecimal realPayAmount;
    /**
     * 退款金额
     */
    private BigDecimal refundAmount;
    /**
     * 退款笔数
     */
    private BigDecimal refundCount;

}
