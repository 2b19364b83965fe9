/*
 * Carries per-merchant payment-flow statistics as plain fields; Lombok generates the accessors,
 * equals, hashCode, toString and both constructors, and the Swagger annotations describe it in the
 * API docs.
 */
package com.brivitra.agent.qrcodepay.orderquery.mvc.dao.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;

/**
 * The all-args constructor takes the fields in declaration order, so moving a field changes its
 * parameter order.
 */
@Data
@ApiModel("流水统计查询结果对象")
@NoArgsConstructor
@AllArgsConstructor
public class PayOrderAllInfo {

    private String merchantName;

    private String agentName;

    private String managerName;

    /**
     * The generated equals compares BigDecimal values with their scale, so 1.0 and 1.00 are not
     * equal.
     */
    private BigDecimal totalPrice; //总付款金额

    private BigDecimal totalRefundPrice;   //总退款金额

    private BigDecimal totalProrata;    //总付款计分

    private Integer totalCount; //对应的总付款笔数

    private Integer totalRefundCount; //总退款笔数

    private Byte type;//付款类型

    private Long merchantId; //商户id

    private BigDecimal totalDiscountAmount;//总优惠

    @ApiModelProperty("商户优惠")
    private BigDecimal merchantDiscount;//商户优惠

    @ApiModelProperty("其他优惠")
    private BigDecimal otherDiscount;//其他优惠

    private BigDecimal totalRealPayAmount;//实际收款

    private BigDecimal totalPaidInAmount;//实际入账

    //交易成功的信息
    private BigDecimal discountAmount ;//总优惠

    private BigDecimal realPayAmount ;//实际收款

    private BigDecimal paidInAmount ;//实际入账

    /**
     * Unlike the Integer counts above, this count is a Long.
     */
    private Long effectiveCount;    //有效订单数

    private BigDecimal effectiveAmount; //有效订单金额

    //服务费
    private BigDecimal serviceFee ; //单个订单的服务费

    private BigDecimal totalServiceFee; //订单集合的服务费
}
