/*
 * Agent list filter extending QueryCondition: id, manager id and name, Integer status and level,
 * company and contact text, and join and due date bounds as unparsed strings.
 */
package com.brivitra.agent.promote.ddd.dal.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class AgentCondition extends QueryCondition {

    private Long id;

    private Long managerId;

    private Integer status;

    private String companyName;

    private String contact;

    private String contactPhone;

    private String dueBeginDate;

    private String dueEndDate;

    private String joinBeginDate;

    private String joinEndDate;

    private Integer level;

    private String managerName;
}
