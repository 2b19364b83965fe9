/*
 * Query filter for per-pay-channel commission detail that narrows by sub-agent, manager, agent and
 * one date on top of QueryCondition.
 */
package com.brivitra.agent.promote.ddd.dal.condition;

import java.util.Date;
import com.brivitra.partner.platform.common.basic.QueryCondition;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class SubAgentPayChannelCommissionDetailCondition extends QueryCondition {

    private Long subAgentId;

    private Long managerId;

    /**
     * A java.util.Date, so it holds a time of day as well as the day.
     */
    private Date date;

    private Long agentId;
}
