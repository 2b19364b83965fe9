/*
 * Fee filter where feeType is a String, unlike the Byte feeType in FeeDTO.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.condition;

import lombok.Data;

@Data
public class MerchantSignedFeeCondition {

    private String feeType;
    private String value;
    private Byte channelType;
}
