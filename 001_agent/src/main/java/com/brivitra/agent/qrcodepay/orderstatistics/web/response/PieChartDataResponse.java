/*
 * Returns one pie slice: a label, an integer type code, a count and a BigDecimal amount.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.web.response;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PieChartDataResponse {

    private String name;
    private Integer type;
    private Integer num;
    private BigDecimal amount;
}
