/*
 * Input for a sub-agent: status, manager and agent ids, company and contact details, Integer
 * province and city, address and a BigDecimal payProrata.
 */
package com.brivitra.agent.promote.ddd.application.command;

import java.math.BigDecimal;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class CreateSubAgentCommand {

    private Integer status;

    private Long managerId;

    private Long agentId;

    private String companyName;

    private String contact;

    private String contactPhone;

    private Integer province;

    private Integer city;

    private String address;

    private BigDecimal payProrata;
}
