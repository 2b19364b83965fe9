/*
 * Fields close to CreateAgent's but with contactPhone and contact in place of mobilePhone and
 * name, and no level; payProrata is a BigDecimal for exact decimals.
 */
package com.brivitra.agent.promote.ddd.domain.service.command;

import java.math.BigDecimal;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class CreateSubAgent {

    private String companyName;

    private String contactPhone;

    private String contact;

    private Long managerId;

    private Integer province;

    private Integer city;

    private String address;

    private Integer status;

    private Long agentId;

    private BigDecimal payProrata;
}
