/*
 * Mutable holder of agent fields with no logic of its own; Lombok's @Data and @NoArgsConstructor
 * generate the empty constructor, getters, setters, equals, hashCode and toString.
 */
package com.brivitra.agent.promote.ddd.domain.service.command;

import java.math.BigDecimal;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class CreateAgent {

    private Long agentId;

    private String companyName;

    private String mobilePhone;

    private String name;

    private Long managerId;

    private Integer province;

    private Integer city;

    private String address;

    private Integer level;

    private BigDecimal payProrata;

    private Integer status;
}
