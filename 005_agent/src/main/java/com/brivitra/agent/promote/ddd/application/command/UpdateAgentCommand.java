/*
 * Carries every field of CreateAgentCommand plus id and an Integer flag. agentId and id are
 * separate fields, and neither is derived from the other. The join and due dates remain unparsed
 * begin and end strings.
 */
package com.brivitra.agent.promote.ddd.application.command;

import java.math.BigDecimal;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class UpdateAgentCommand {

    private String contact;

    private String contactPhone;

    private Long managerId;

    private Long agentId;

    private String companyName;

    private String parentAgentName;

    private Integer level;

    private String joinBeginDate;

    private String joinEndDate;

    private String dueBeginDate;

    private String dueEndDate;

    private Integer status;

    private String managerName;

    private String customerServiceName;

    private Integer allocation;

    private Long id;

    private Integer province;

    private Integer city;

    private String address;

    private Integer flag;

    private BigDecimal payProrata;
}
