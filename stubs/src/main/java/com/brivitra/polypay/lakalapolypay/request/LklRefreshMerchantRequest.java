package com.brivitra.polypay.lakalapolypay.request;

import com.brivitra.polypay.PolyRequest;
import com.brivitra.polypay.lakalapolypay.response.LklRefreshMerchantResponse;
import lombok.Data;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class LklRefreshMerchantRequest.
 * Lakala poly merchant state query, by the outer (own) merchant number.
 */
@Data
public class LklRefreshMerchantRequest implements PolyRequest<LklRefreshMerchantResponse> {
    private String appId;
    private String nonceStr;
    private String outMerchantNum;
}
