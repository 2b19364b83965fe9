/*
 * Holds one set of figures for today (order count, transaction amount, earnings, new agents, new
 * merchants) plus the overall merchant count. Lombok @Data generates the getters, setters, equals,
 * hashCode and toString.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.web.response;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class SubAgentStatisticsResponse {

    /**
     * 今日订单数
     */
    private Integer todayOrderCount;

    /**
     * 今日交易金额
     */
    private BigDecimal todayAmount;

    /**
     * 今日营收
     */
    private BigDecimal todaySubAgentEarnings;

    /**
     * 今日新增代理商数量
     */
    private Integer todayAgentCount;

    /**
     * 商家总数
     */
    private Integer totalMerchantCount;

    /**
     * 今日新增商家数量
     */
    private Integer todayMerchantCount;
}
