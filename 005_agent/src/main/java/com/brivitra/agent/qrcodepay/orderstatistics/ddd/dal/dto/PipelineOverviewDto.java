/*
 * Holds one summary row per merchant: merchant id and name, agent and sub-agent names, and totals
 * for orders, refunds, net valid amount, three commission figures, customer payments, turnover and
 * service fee. Lombok @Data supplies the accessors and a no-argument constructor, so instances are
 * filled through setters.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto;

import lombok.Data;

import java.math.BigDecimal;

/**
 * Every field starts as null, so a total that is never set reads as null rather than zero.
 */
@Data
public class PipelineOverviewDto {
    /**
     * 商户id
     */
    private Long merchantId;
    /**
     * 代理商名称
     */
    private String agentName;

    /**
     * 下级代理商名称
     */
    private String subAgentName;


    /**
     * 商户名称
     */
    private String merchantName;

    /**
     * 订单总交易额
     */
    private BigDecimal orderAmount;

    /**
     * 订单总交易笔数
     */
    private Integer orderNum;

    /**
     * 订单总退款金额
     */
    private BigDecimal refundAmount;

    /**
     * 订单总退款笔数
     */
    private Integer refundNum;

    /**
     * 订单有效交易额
     */
    private BigDecimal validDealAmount;

    /**
     * 分润总金额
     */
    private BigDecimal commissionAmount;

    /**
     * 直属下级代理商分润金額
     */
    private BigDecimal agentCommissionAmount;

    /**
     * 代理商总金額
     */
    private BigDecimal subAgentCommissionAmount;

    /**
     * 顾客订单总实付
     */
    private BigDecimal customerPaidAmount;

    /**
     * 营业总额
     */
    private BigDecimal onSaleAmount;

    /**
     * 手续费
     */
    private BigDecimal serviceFee;

}
