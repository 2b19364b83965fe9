/*
 * The totals of WXPayMerchantBusinessDTO without names or ids: order count, amount, earnings and
 * sub-agent earnings.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class WXPayMerchantBusinessProrataCountDTO {
    private Integer totalOrderCount;
    private BigDecimal amount;
    private BigDecimal earnings;
    private BigDecimal subAgentEarnings;
}
