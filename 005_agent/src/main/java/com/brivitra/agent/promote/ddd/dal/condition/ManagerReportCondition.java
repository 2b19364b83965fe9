/*
 * Adds manager and agent ids, a name, and start and end dates as strings to QueryCondition.
 */
package com.brivitra.agent.promote.ddd.dal.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ManagerReportCondition extends QueryCondition {

    private Long managerId;

    private Long agentId;

    private String name;

    private String startDate;

    private String endDate;
}
