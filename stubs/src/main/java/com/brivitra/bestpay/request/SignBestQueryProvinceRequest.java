package com.brivitra.bestpay.request;

import com.brivitra.bestpay.BestPayRequest;
import com.brivitra.bestpay.response.SignBestQueryProvinceCityResponse;
import lombok.Data;

/**
 * Stand-in for the maker's Bestpay merchant-signing SDK class SignBestQueryProvinceRequest.
 * Bestpay province list query.
 */
@Data
public class SignBestQueryProvinceRequest implements BestPayRequest<SignBestQueryProvinceCityResponse> {
    private String traceLogId;
    private String merchantNo;
}
