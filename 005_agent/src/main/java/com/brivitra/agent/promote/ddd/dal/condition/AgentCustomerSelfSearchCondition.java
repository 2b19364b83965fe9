/*
 * Holds the same filters as AgentCustomerSearchCondition, but with an Integer status instead of a
 * Byte and an added managerId. Its join and due date bounds are also unparsed strings.
 */
package com.brivitra.agent.promote.ddd.dal.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class AgentCustomerSelfSearchCondition extends QueryCondition {

    private Long managerId;

    private Integer status;

    private String companyName;

    private String contact;

    private String contactPhone;

    private Integer level;

    private String parentAgentName;

    private String joinBeginDate;

    private String joinEndDate;

    private String dueBeginDate;

    private String dueEndDate;

    private String managerName;

    private String customerServiceName;

    private Integer allocation;
}
