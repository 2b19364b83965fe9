package com.brivitra.polypay.mybank.request;

import com.brivitra.polypay.GenerateResponse;
import com.brivitra.polypay.PolyRequest;
import lombok.Data;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class MyBankMerchantFreezeRequest.
 * MyBank merchant freeze.
 */
@Data
public class MyBankMerchantFreezeRequest implements PolyRequest<GenerateResponse> {
    private String appId;
    private String nonceStr;
    private String merchantNum;
    private String freezeReason;
}
