/*
 * Edits a sub-agent by id: company, contact, Integer province and city, address, an Integer flag
 * and a BigDecimal payProrata; status is absent.
 */
package com.brivitra.agent.promote.ddd.application.command;

import java.math.BigDecimal;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class UpdateSubAgentCommand {

    private Long id;

    private String companyName;

    private String contact;

    private String contactPhone;

    private Integer province;

    private Integer city;

    private String address;

    private Integer flag;

    private BigDecimal payProrata;
}
