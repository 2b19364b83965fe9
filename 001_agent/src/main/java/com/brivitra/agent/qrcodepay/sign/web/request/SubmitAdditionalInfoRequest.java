/*
 * Request fields; Lombok @Data generates the accessors.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * Description: 进件附加信息Request
 */
@Data
public class SubmitAdditionalInfoRequest {

    /**
     * Carries no constraint, so a null value passes validation, as with merchantId.
     */
    private Long registerId;

    private Long merchantId;

    /**
     * Only null is rejected; an empty string still passes.
     */
    @NotNull(message = "商户类型不能为空")
    private String merchantType;
}
