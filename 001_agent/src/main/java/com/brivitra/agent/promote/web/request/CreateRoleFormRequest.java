/*
 * Input for a new role whose code and name must both be non-blank, so null, empty or
 * whitespace-only values fail.
 */
package com.brivitra.agent.promote.web.request;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.validator.constraints.NotBlank;

@Getter
@Setter
public class CreateRoleFormRequest {

    @NotBlank(message = "{required.message}")
    private String code;

    @NotBlank(message = "{required.message}")
    private String name;
}
