/*
 * Holds agent and merchant counts, each as an overall total and as today's new additions.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.web.response;

import lombok.Data;

/**
 * Accessors come from Lombok.
 */
@Data
public class IndexStatisticsResponse {

    /**
     * 代理商总数
     */
    private Integer totalAgentCount;
    /**
     * 本日新增代理商
     */
    private Integer todayAgentCount;
    /**
     * 商户总数
     */
    private Integer totalMerchantCount;
    /**
     * 本日新增商户
     */
    private Integer todayMerchantCount;

}
