package com.brivitra.bestpay.request;

import com.brivitra.bestpay.BestPayRequest;
import com.brivitra.bestpay.response.SignBestQueryProvinceCityResponse;
import lombok.Data;

/**
 * Stand-in for the maker's Bestpay merchant-signing SDK class SignBestQueryCityRequest.
 * Bestpay city list query of a province.
 */
@Data
public class SignBestQueryCityRequest implements BestPayRequest<SignBestQueryProvinceCityResponse> {
    private String traceLogId;
    private String merchantNo;
    private String code;
}
