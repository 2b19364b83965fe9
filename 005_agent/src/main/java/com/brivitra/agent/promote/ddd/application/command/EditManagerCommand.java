/*
 * Edits a manager by id: name, email, phone, Integer sex and status; position is not among its
 * fields.
 */
package com.brivitra.agent.promote.ddd.application.command;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class EditManagerCommand {

    private Long id;

    private String name;

    private String email;

    private String mobilePhone;

    private Integer sex;

    private Integer status;
}
