/*
 * Holds one facilitator commission record for a web response. Lombok @Data generates accessors,
 * equals, hashCode and toString, and every amount is kept as a BigDecimal.
 */
package com.brivitra.agent.promote.web.response;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 服务商分润记录响应vo
 */
@Data
public class FacilitatorCommissionResponse {
    private Date countTime; //出分时间
    private BigDecimal realOrderAmount; //订单金额
    private BigDecimal refundPrice; //退款
    private BigDecimal realAmount; //实际销售额
    private BigDecimal commission; //分润收益
    private BigDecimal bonus; //奖励收益
}
