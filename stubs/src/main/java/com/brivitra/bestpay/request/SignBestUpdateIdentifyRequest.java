package com.brivitra.bestpay.request;

import com.brivitra.bestpay.BestPayRequest;
import com.brivitra.bestpay.response.SignBestUpdateIdentifyResponse;
import lombok.Data;

/**
 * Stand-in for the maker's Bestpay merchant-signing SDK class SignBestUpdateIdentifyRequest.
 * Bestpay identity picture change.
 */
@Data
public class SignBestUpdateIdentifyRequest implements BestPayRequest<SignBestUpdateIdentifyResponse> {
    private String traceLogId;
    private String merchantNo;
    private String operatorNo;
    private String paramType;
    private String paramName;
    private String fileName;
    private String paramValue;
}
