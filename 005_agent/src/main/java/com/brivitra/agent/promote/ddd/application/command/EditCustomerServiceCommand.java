/*
 * Edits a customer-service user by id: name, phone, email and Integer sex; it has no enable or
 * role field.
 */
package com.brivitra.agent.promote.ddd.application.command;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class EditCustomerServiceCommand {

    private Long id;

    private String name;

    private String mobilePhone;

    private String email;

    private Integer sex;
}
