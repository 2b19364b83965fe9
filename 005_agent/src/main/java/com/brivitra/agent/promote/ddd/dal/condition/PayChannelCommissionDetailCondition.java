/*
 * Filters pay-channel commission detail by agent, manager and sub-agent ids and by java.util.Date
 * values: a start and end range plus a single date.
 */
package com.brivitra.agent.promote.ddd.dal.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;

import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class PayChannelCommissionDetailCondition extends QueryCondition {

    private Long agentId;

    private Long managerId;

    private Date startDate;

    private Date endDate;

    private Date date;

    private Long subAgentId;
}
