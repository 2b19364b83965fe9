/*
 * Input for a new open application: name and url must be non-blank and displayTerminal non-null,
 * while icon is optional.
 */
package com.brivitra.agent.openapp.web.request;

import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.validator.constraints.NotBlank;

/**
 * 新增开放应用
 */
@Getter
@Setter
public class AddOpenApplicationRequest {

    @NotBlank(message = "{required.message}")
    private String name;

    /**
     * 展示终端
     */
    @NotNull(message = "{required.message}")
    private Integer displayTerminal;

    @NotBlank(message = "{required.message}")
    private String url;

    private String icon;
}
