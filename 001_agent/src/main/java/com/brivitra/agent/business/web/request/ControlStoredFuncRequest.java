/*
 * Carries an id and a status, both required; a null in either fails Bean Validation with a message
 * looked up from its braced key.
 */
package com.brivitra.agent.business.web.request;

import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ControlStoredFuncRequest {

    @NotNull(message = "{id.null}")
    private Long id;

    @NotNull(message = "{required.message}")
    private Integer status;
}
