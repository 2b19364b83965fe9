/*
 * Carries one detail row of merchant order statistics, labelled by pay type, a day-type name and a
 * time, with order, refund, net, commission, paid, turnover and service-fee figures. Lombok
 * generates the accessors and both the empty and full constructors, and the hand-written
 * thirteen-argument constructor forwards to the generated fourteen-argument one.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;
import java.util.Date;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PipelineOverviewDetailDto {
    /**
     * 商户名称
     */
    private String merchantName;
    /**
     * 支付方式
     */
    private Integer payType;
    /**
     * 日类型
     */
    private String typeName;
    /**
     * 订单金额
     */
    private BigDecimal orderAmount;
    /**
     * 订单笔数
     */
    private Integer orderNum;
    /**
     * 订单退款金额
     */
    private BigDecimal refundAmount;
    /**
     * 订单退款笔数
     */
    private Integer refundNum;
    /**
     * 订单净交易额
     */
    private BigDecimal validDealAmount;
    /**
     * 直属下级代理商分润金额
     */
    private BigDecimal agentCommission;

    /**
     * 代理商总分润金额
     */
    private BigDecimal subAgentCommission;

    /**
     * 顾客实付金额
     */
    private BigDecimal customerPaidAmount;
    /**
     * 营业额
     */
    private BigDecimal onSaleAmount;

    /**
     * 时间
     */
    private Date time;

    /**
     * 手续费
     */
    private BigDecimal serviceFee;

    /**
     * A row without a service fee (the filler row of a pay type with no orders).
     */
    public PipelineOverviewDetailDto(String merchantName, Integer payType, String typeName, BigDecimal orderAmount, Integer orderNum,
                                     BigDecimal refundAmount, Integer refundNum, BigDecimal validDealAmount, BigDecimal agentCommission,
                                     BigDecimal subAgentCommission, BigDecimal customerPaidAmount, BigDecimal onSaleAmount, Date time) {
        // This call depends on the generated parameter order, so reordering or inserting fields
        // could shift same-typed arguments without a compile error; serviceFee is passed as null,
        // so getServiceFee returns null until it is set.
        this(merchantName, payType, typeName, orderAmount, orderNum, refundAmount, refundNum, validDealAmount, agentCommission,
                subAgentCommission, customerPaidAmount, onSaleAmount, time, null);
    }
}
