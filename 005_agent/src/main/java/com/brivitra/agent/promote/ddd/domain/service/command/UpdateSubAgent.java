/*
 * Keyed by a Long id with CreateSubAgent's fields except managerId, status and agentId.
 */
package com.brivitra.agent.promote.ddd.domain.service.command;

import java.math.BigDecimal;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class UpdateSubAgent {

    private Long id;

    private String companyName;

    private String contactPhone;

    private String contact;

    private Integer province;

    private Integer city;

    private String address;

    private BigDecimal payProrata;
}
