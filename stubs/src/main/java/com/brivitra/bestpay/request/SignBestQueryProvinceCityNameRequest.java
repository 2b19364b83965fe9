package com.brivitra.bestpay.request;

import com.brivitra.bestpay.BestPayRequest;
import com.brivitra.bestpay.response.SignBestQueryProvinceCityNameResponse;
import lombok.Data;

/**
 * Stand-in for the maker's Bestpay merchant-signing SDK class SignBestQueryProvinceCityNameRequest.
 * Bestpay province/city name lookup by codes.
 */
@Data
public class SignBestQueryProvinceCityNameRequest implements BestPayRequest<SignBestQueryProvinceCityNameResponse> {
    private String traceLogId;
    private String merchantNo;
    private String provinceCode;
    private String cityCode;
}
