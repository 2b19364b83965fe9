/*
 * Manager fields with Lombok accessors; sex and status are Integer here, unlike the Byte sex
 * carried by CreateManagerUser.
 */
package com.brivitra.agent.promote.ddd.domain.service.command;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class CreateManager {

    private Integer sex;

    private Integer status;

    private String name;

    private String mobilePhone;

    private String email;

    private Long position;
}
