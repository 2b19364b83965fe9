package com.brivitra.agent.promote.web.response;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 查询子代理商的代理商佣金分润DTO
 *
 */
@Data
public class SubAgentCommissionResponse {
    /**
     * 日期
     */
    private Date countTime;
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
