package com.brivitra.polypay.xingye.request;

import com.brivitra.polypay.PolyRequest;
import com.brivitra.polypay.xingye.response.MerchantPayAddResponse;
import lombok.Data;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class PolyMerchantPayAddRequest.
 * Xingye (Swiftpass) pay type opening through the poly platform.
 */
@Data
public class PolyMerchantPayAddRequest implements PolyRequest<MerchantPayAddResponse> {
    private String appId;
    private String merchantId;
    private Integer payTypeId;
    private Float billRate;
    private String partner;
}
