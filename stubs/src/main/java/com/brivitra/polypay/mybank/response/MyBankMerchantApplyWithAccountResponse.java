package com.brivitra.polypay.mybank.response;

import com.brivitra.polypay.GenerateResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class MyBankMerchantApplyWithAccountResponse.
 * Answer to a MyBank application with account: channel merchant number and ISV.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MyBankMerchantApplyWithAccountResponse extends GenerateResponse {
    private String merchantNum;
    private Long isvId;
    private String isvName;
}
