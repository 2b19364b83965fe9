package com.brivitra.polypay.aliauth.request;

import com.brivitra.polypay.PolyRequest;
import com.brivitra.polypay.aliauth.response.AliAuthMerchantResponse;
import lombok.Data;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class AliAuthMerchantRequest.
 * Alipay pre-authorisation merchant submission.
 */
@Data
public class AliAuthMerchantRequest implements PolyRequest<AliAuthMerchantResponse> {
    private String appId;
    private String nonceStr;
    private String name;
    private String contactName;
    private String mobile;
    private String email;
    private String address;
    private String category;
    private String flagId;
}
