package com.brivitra.polypay.mybank.request;

import com.brivitra.polypay.PolyRequest;
import com.brivitra.polypay.mybank.response.MyBankMerchantResultQueryResponse;
import lombok.Data;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class MyBankMerchantResultQueryRequest.
 * MyBank application result query, by channel merchant number.
 */
@Data
public class MyBankMerchantResultQueryRequest implements PolyRequest<MyBankMerchantResultQueryResponse> {
    private String appId;
    private String nonceStr;
    private String merchantNum;
}
