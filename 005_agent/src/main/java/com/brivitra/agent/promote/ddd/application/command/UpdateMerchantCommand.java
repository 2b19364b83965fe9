/*
 * Updates a merchant by id with the same details CreateMerchantCommand takes, without PAgentId and
 * agentId; managerId stays, and payProrata is still a BigDecimal.
 */
package com.brivitra.agent.promote.ddd.application.command;

import java.math.BigDecimal;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class UpdateMerchantCommand {

    private Long managerId;

    private Long id;

    private String name;

    private String category;

    private String contact;

    private String mobilePhone;

    private String email;

    private Integer province;

    private Integer city;

    private String dis;

    private String address;

    private BigDecimal payProrata;
}
