package com.brivitra.polypay.mybank.response;

import com.brivitra.polypay.GenerateResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class MyBankMerchantApplyResponse.
 * Answer to a MyBank application: channel merchant number and ISV.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MyBankMerchantApplyResponse extends GenerateResponse {
    private String merchantNum;
    private Long isvId;
    private String isvName;
}
