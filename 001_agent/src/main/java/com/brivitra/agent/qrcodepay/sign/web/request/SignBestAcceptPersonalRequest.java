/*
 * Input pairing a merchant id with the signing service provider id.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * Both ids are required; a null in either fails validation.
 */
@Data
public class SignBestAcceptPersonalRequest {
    //商户id
    @NotNull(message = "商户id不能为空")
    private Long merchantId;
    //签约服务商
    @NotNull(message = "签约服务商不能为空")
    private Long parentMerchant;
}
