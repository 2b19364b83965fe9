/*
 * Carries a registration id and a merchant id that identify a merchant's signed info. Neither
 * field has a validation constraint, so either may arrive null.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel
public class MerchantSignedInfoRequest {

    @ApiModelProperty(value = "入驻id",dataType = "Long")
    private Long registerId;

    @ApiModelProperty(value = "商户id",dataType = "Long")
    private Long merchantId;

}
