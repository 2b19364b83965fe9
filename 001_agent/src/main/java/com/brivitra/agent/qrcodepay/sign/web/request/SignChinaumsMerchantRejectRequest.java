/*
 * Rejects one record by its required id. The message is optional and may be null or empty.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SignChinaumsMerchantRejectRequest {

    @NotNull(message = "{id.null}")
    private Long id;
    private String message;
}
