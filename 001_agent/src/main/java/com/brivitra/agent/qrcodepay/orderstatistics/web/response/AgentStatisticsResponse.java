/*
 * Holds an agent's dashboard figures: merchant and sub-agent totals, plus today's order count and
 * amount.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.web.response;

import lombok.Data;

/**
 * Today's amount is kept as text, not as a number.
 */
@Data
public class AgentStatisticsResponse {

    /**
     * 商户总数
     */
    private Integer totalMerchantCount;
    /**
     * 子代理商总数
     */
    private Integer totalSubAgentCount;
    /**
     * 本日订单笔数
     */
    private Integer todayOrderCount;
    /**
     * 本日交易金额
     */
    private String todayAmount;

}
