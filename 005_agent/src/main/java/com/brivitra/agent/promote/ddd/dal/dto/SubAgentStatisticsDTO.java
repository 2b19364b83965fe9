/*
 * Carries today's sub-agent dashboard figures, which AgentDalMapper's subAgentStatisticsOrderNew
 * and subAgentStatisticsOrderNewSelf return. Counts are Integer wrappers, so any unset count stays
 * null rather than zero.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class SubAgentStatisticsDTO {

    /**
     * 今日订单量
     */
    private Integer todayOrderCount;

    /**
     * 今日收款金额
     */
    private BigDecimal todayAmount;

    /**
     * 今日分润
     */
    private BigDecimal todaySubAgentEarnings;

    /**
     * 今日新增代理商
     */
    private Integer todayAgentCount;

    /**
     * 商户总数
     */
    private Integer totalMerchantCount;

    /**
     * 今日新增商户数
     */
    private Integer todayMerchantCount;
}
