/*
 * Six boxed fields with Lombok-generated accessors and an empty constructor; nothing checks or
 * converts them, so every field starts null until set.
 */
package com.brivitra.agent.promote.ddd.domain.service.command;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class CreateCustomerService {

    private Integer enable;

    private Integer sex;

    private Long role;

    private String name;

    private String mobilePhone;

    private String email;
}
