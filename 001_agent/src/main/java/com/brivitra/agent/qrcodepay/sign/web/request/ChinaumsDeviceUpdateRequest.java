/*
 * Sets a device's code. The id must be non-null, and NotBlank rejects a deviceCode that is null,
 * empty or whitespace only, such as "  ".
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.validator.constraints.NotBlank;

@Getter
@Setter
public class ChinaumsDeviceUpdateRequest {

    @NotNull(message = "{id.null}")
    private Long id;

    @NotBlank(message = "{required.message}")
    private String deviceCode;
}
