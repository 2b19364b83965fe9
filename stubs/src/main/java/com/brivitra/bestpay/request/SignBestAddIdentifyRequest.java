package com.brivitra.bestpay.request;

import com.brivitra.bestpay.BestPayRequest;
import com.brivitra.bestpay.response.SignBestAddIdentifyResponse;
import lombok.Data;

/**
 * Stand-in for the maker's Bestpay merchant-signing SDK class SignBestAddIdentifyRequest.
 * Bestpay identity picture upload.
 */
@Data
public class SignBestAddIdentifyRequest implements BestPayRequest<SignBestAddIdentifyResponse> {
    private String traceLogId;
    private String merchantNo;
    private String operatorNo;
    private String paramType;
    private String paramName;
    private String fileName;
    private String paramValue;
}
