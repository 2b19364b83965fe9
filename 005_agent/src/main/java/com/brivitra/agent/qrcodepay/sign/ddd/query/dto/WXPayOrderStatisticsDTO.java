/*
 * Totals over orders: count and the summed order, discount, real paid and paid-in amounts.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class WXPayOrderStatisticsDTO {
    private Integer totalOrderCount;
    private BigDecimal totalAmount;
    private BigDecimal totalDiscountAmount;
    private BigDecimal totalRealPayAmount;
    private BigDecimal totalPaidInAmount;
}
