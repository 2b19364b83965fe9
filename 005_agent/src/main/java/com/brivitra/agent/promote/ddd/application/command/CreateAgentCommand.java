/*
 * Input for creating an agent: contact and company details, status and level, join and due dates
 * as unparsed begin and end strings, parent agent, manager and customer-service names, allocation,
 * Integer province and city codes, address and a BigDecimal payProrata.
 */
package com.brivitra.agent.promote.ddd.application.command;

import java.math.BigDecimal;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class CreateAgentCommand {

    private String contact;

    private String contactPhone;

    private Integer status;

    private Long managerId;

    private Long agentId;

    private String companyName;

    private String parentAgentName;

    private Integer level;

    private String joinBeginDate;

    private String joinEndDate;

    private String dueBeginDate;

    private String dueEndDate;

    private String managerName;

    private String customerServiceName;

    private Integer allocation;

    private Integer province;

    private Integer city;

    private String address;

    private BigDecimal payProrata;
}
