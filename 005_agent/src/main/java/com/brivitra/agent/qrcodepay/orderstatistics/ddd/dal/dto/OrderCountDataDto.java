/*
 * Data holder for aggregated order figures: order and refund totals and counts, valid deal amount,
 * commission splits among agent, sub-agent and facilitator, discounts, customer-paid and revenue
 * amounts, service fees, and the agent profit-share switch as a string.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto;

import lombok.Data;

import java.math.BigDecimal;

/**
 * Lombok generates getters, setters, equals, hashCode and toString. Every field is a wrapper type,
 * so an amount or count that is never set stays null rather than zero.
 */
@Data
public class OrderCountDataDto {

    /**
     * 交单总金额
     */
    private BigDecimal orderAmount;

    /**
     * 交单总笔数
     */
    private Integer orderNum;

    /**
     * 退款总金额
     */
    private BigDecimal refundAmount;

    /**
     * 退款总笔数
     */
    private Integer refundNum;

    /**
     * 有效交易总金额
     */
    private BigDecimal validDealAmount;

    /**
     * 总结算佣金
     */
    private BigDecimal commissionAmount;

    /**
     * 渠道商分润
     */
    private BigDecimal agentCommissionAmount;

    /**
     * 分公司分润
     */
    private BigDecimal subAgentCommissionAmount;

    /**
     * 客户实付金额
     */
    private BigDecimal customerPaidAmount;

    /**
     * 总营收金额
     */
    private BigDecimal onSaleAmount;

    /**
     * 商户折扣合计
     */
    private BigDecimal merchantDiscount;

    /**
     * 其他折扣合计
     */
    private BigDecimal otherDiscount;

    /**
     * 渠道商分润开关
     */
    private String agentProrataSwitch;

    /**
     * 支付手续费总计
     */
    private BigDecimal totalServiceFee;

    /**
     * 服务商分润
     */
    private BigDecimal facilitatorCommissionAmount;
}
