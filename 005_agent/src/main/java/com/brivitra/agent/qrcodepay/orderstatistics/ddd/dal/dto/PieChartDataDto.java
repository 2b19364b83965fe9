/*
 * Holds one pie-chart slice: a type code, a name, a count and an amount.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto;

import java.math.BigDecimal;
import lombok.Data;

/**
 * PieChartDataDto.
 */
@Data
public class PieChartDataDto {
    private Integer type;
    private String name;
    private Integer num;
    private BigDecimal amount;
}
