/*
 * Holds one row of a sub-agent's commission split per merchant and payment channel, pairing the
 * traded, refunded and net amounts with the agent and sub-agent commission.
 */
package com.brivitra.agent.promote.web.response;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 查询子代理商的商户支付通道分润DTO
 *
 */
@Data
public class SubAgentPayChannelCommissionResponse {

    private String merchantName;

    private String payChannelName;
    /**
     * 交易金额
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
     * 代理商佣金
     */
    private BigDecimal commission;
    /**
     * 子代理商佣金
     */
    private BigDecimal subBonus;
}
