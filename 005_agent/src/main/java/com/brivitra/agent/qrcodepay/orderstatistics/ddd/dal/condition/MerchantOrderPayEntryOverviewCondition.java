package com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.condition;

import com.brivitra.commons.QueryCondition;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Filter of an order statistics query: the scope (manager, agent, sub-agent), names and the
 * statistics date range (yyyy-MM-dd, both ends included).
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class MerchantOrderPayEntryOverviewCondition extends QueryCondition {
    private Long managerId;
    private Long agentId;
    private Long subAgentId;
    private String agentName;
    private String merchantName;
    private Byte payEntry;
    private String startTime;
    private String endTime;
}
