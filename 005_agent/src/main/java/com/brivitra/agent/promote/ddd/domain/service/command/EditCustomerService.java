/*
 * Names a record by its Long id alongside the editable fields, all null until set.
 */
package com.brivitra.agent.promote.ddd.domain.service.command;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class EditCustomerService {

    private Long id;

    private String name;

    private String mobilePhone;

    private String email;

    private Integer sex;
}
