/*
 * Agent search filter with a Byte status, company, contact, parent agent and phone text, level,
 * join and due date bounds as strings, manager and customer-service names, and allocation; it has
 * no managerId.
 */
package com.brivitra.agent.promote.ddd.dal.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class AgentCustomerSearchCondition extends QueryCondition {

    private Byte status;

    private String companyName;

    private String contact;

    private String parentAgentName;

    private String contactPhone;

    private Integer level;

    private String joinBeginDate;

    private String joinEndDate;

    private String dueBeginDate;

    private String dueEndDate;

    private String managerName;

    private String customerServiceName;

    private Integer allocation;
}
