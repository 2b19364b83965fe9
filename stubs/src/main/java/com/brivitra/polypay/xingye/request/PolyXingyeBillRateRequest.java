package com.brivitra.polypay.xingye.request;

import com.brivitra.polypay.PolyRequest;
import com.brivitra.polypay.xingye.response.XingyeBillRateResponse;
import lombok.Data;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class PolyXingyeBillRateRequest.
 * Xingye (Swiftpass) rate change through the poly platform.
 */
@Data
public class PolyXingyeBillRateRequest implements PolyRequest<XingyeBillRateResponse> {
    private String appId;
    private String merchantId;
    private String apiCode;
    private Float billRate;
}
