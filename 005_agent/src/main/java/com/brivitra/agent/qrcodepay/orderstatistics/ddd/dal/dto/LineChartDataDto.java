/*
 * One point of a line chart: a time, an amount, a count and three commission amounts. num is a
 * primitive int, so it is 0 when unset.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * LineChartDataDto.
 */
@Data
public class LineChartDataDto {
    private Date time;
    private BigDecimal amount;
    private int num;
    private BigDecimal commissionAmount;
    private BigDecimal agentCommissionAmount;
    private BigDecimal subAgentCommissionAmount;
}
