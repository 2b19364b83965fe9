/*
 * Holds a facilitator's commission figures for one agent and payment channel in a web response.
 * Lombok @Data generates accessors, equals, hashCode and toString, and every amount is a
 * BigDecimal value.
 */
package com.brivitra.agent.promote.web.response;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 服务商支付渠道分润记录响应vo
 */
@Data
public class FacilitatorPayChannelCommissionResponse {
    private String agentName; //代理商名称
    private String payChannelName; //支付渠道
    private BigDecimal realOrderAmount; //订单金额
    private BigDecimal refundPrice; //服务商退款金额
    private BigDecimal realAmount; //服务商实际销售额
    private BigDecimal commission; //服务商分润收益
    private BigDecimal bonus; //服务商奖励收益
    private BigDecimal subBonus; //当前服务商从下游代理商奖励里面的抽成
}
