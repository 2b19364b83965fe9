/*
 * Role edit input: id must be non-null and code and name non-blank, which is the create form's
 * checks plus the id.
 */
package com.brivitra.agent.promote.web.request;

import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.validator.constraints.NotBlank;

@Getter
@Setter
public class EditRoleFormRequest {

    @NotNull(message = "{id.null}")
    private Long id;

    @NotBlank(message = "{required.message}")
    private String code;

    @NotBlank(message = "{required.message}")
    private String name;
}
