/*
 * Input for a child component: name and code must be non-blank and parentId non-null.
 */
package com.brivitra.agent.promote.web.request;

import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.validator.constraints.NotBlank;

@Getter
@Setter
public class CreateSubComponentFormRequest {

    @NotBlank(message = "{required.message}")
    private String name;

    @NotBlank(message = "{required.message}")
    private String code;
    private String description;
    private String url;
    private String state;
    private Byte isIndex;
    private Integer menuSort;
    private String showName;

    /**
     * This is the one constraint beyond the top-level create form; a body without parentId fails
     * validation.
     */
    @NotNull(message = "{required.message}")
    private Long parentId;
    private String type;
}
