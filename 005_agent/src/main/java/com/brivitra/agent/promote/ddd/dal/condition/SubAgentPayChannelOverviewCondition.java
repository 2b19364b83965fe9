/*
 * Query filter for a pay-channel overview bounded by a start and an end date and narrowed by
 * sub-agent and manager, on top of QueryCondition.
 */
package com.brivitra.agent.promote.ddd.dal.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;

import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class SubAgentPayChannelOverviewCondition extends QueryCondition {

    private Date startDate;

    private Date endDate;

    private Long subAgentId;

    private Long managerId;
}
