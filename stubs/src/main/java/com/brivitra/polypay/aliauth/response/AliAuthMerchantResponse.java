package com.brivitra.polypay.aliauth.response;

import com.brivitra.polypay.GenerateResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class AliAuthMerchantResponse.
 * Answer to an Alipay pre-authorisation submission: channel merchant number and ISV.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class AliAuthMerchantResponse extends GenerateResponse {
    private String merchantNum;
    private Long isvId;
    private String isvName;
}
