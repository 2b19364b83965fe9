/*
 * Holds aggregated order figures: counts and amounts of orders and refunds, plus the service fee
 * and its split between this agent and lower-level agents.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.web.response;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class OrderCountDataResponse {

    // 交易金额
    private BigDecimal orderAmount;

    // 交易笔数
    private Integer orderNum;

    // 退款金额
    private BigDecimal refundAmount;

    // 退款笔数
    private Integer refundNum;

    // 有效交易金额
    private BigDecimal validDealAmount;

    // 服务费
    private BigDecimal commissionAmount;

    // 我的分润
    private BigDecimal agentCommissionAmount;

    // 下级分润
    private BigDecimal subAgentCommissionAmount;

    // 用户实付金额
    private BigDecimal customerPaidAmount;

    // 代理商销售额
    private BigDecimal onSaleAmount;
}
