/*
 * Contact details for a new customer-service user, with Integer sex and enable codes and a Long
 * role id.
 */
package com.brivitra.agent.promote.ddd.application.command;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class CreateCustomerServiceCommand {

    private String name;

    private String mobilePhone;

    private String email;

    private Integer sex;

    private Integer enable;

    private Long role;
}
