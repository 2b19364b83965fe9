/*
 * Holds one row of commission detail for a sub-agent, keyed by merchant and pay channel. Lombok
 * @Data generates accessors, equals, hashCode and toString for its seven fields. Amounts are
 * BigDecimal, which keeps decimal values exact.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class SubAgentPayChannelCommissionDetailDTO {

    /**
     * 商户名称
     */
    private String merchantName;

    /**
     * 支付渠道名称
     */
    private String payChannelName;

    /**
     * 收款金额
     */
    private BigDecimal realOrderAmount;

    /**
     * 退款金额
     */
    private BigDecimal refundPrice;

    /**
     * 净收款金额
     */
    private BigDecimal realAmount;

    /**
     * 佣金
     */
    private BigDecimal commission;

    /**
     * 下级代理分润
     */
    private BigDecimal subBonus;

}
