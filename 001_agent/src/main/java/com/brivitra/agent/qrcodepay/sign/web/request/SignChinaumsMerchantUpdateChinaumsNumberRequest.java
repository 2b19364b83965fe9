/*
 * Input for setting the chinaumsNumber of the record with the given id.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class SignChinaumsMerchantUpdateChinaumsNumberRequest {
    /**
     * Both fields use the default NotNull message; an empty chinaumsNumber still passes.
     */
    @NotNull
    private Long id;
    @NotNull
    private String chinaumsNumber;

}
