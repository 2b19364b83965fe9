/*
 * Contact details for a new manager, with Integer sex and status codes and a Long position.
 */
package com.brivitra.agent.promote.ddd.application.command;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class CreateManagerCommand {

    private String email;

    private String mobilePhone;

    private String name;

    private Integer sex;

    private Integer status;

    private Long position;
}
