package com.brivitra.polypay.xingye.response;

import com.brivitra.polypay.GenerateResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class MerchantPayAddResponse.
 * Answer to a Xingye pay type opening.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MerchantPayAddResponse extends GenerateResponse {
    private MchPayConf mchPayConf;
}
