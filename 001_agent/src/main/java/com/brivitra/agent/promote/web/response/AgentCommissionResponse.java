/*
 * Holds one second-level agent commission record for a web response. Lombok @Data generates
 * accessors, equals, hashCode and toString, and every amount is a BigDecimal.
 */
package com.brivitra.agent.promote.web.response;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 二级代理分润记录响应vo
 */
@Data
public class AgentCommissionResponse {
    private Date countTime; //出分时间
    private BigDecimal realOrderAmount; //订单金额
    private BigDecimal refundPrice; //退款金额
    private BigDecimal realAmount; //实际销售额
    private BigDecimal commission; //分润收益
    private BigDecimal bonus; //奖励收益
    private BigDecimal subBonus; //追补奖励
}
