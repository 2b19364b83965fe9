package com.brivitra.bestpay.request;

import com.brivitra.bestpay.BestPayRequest;
import com.brivitra.bestpay.response.SignBestQueryResponse;
import lombok.Data;

/**
 * Stand-in for the maker's Bestpay merchant-signing SDK class SignBestQueryRequest.
 * Bestpay merchant lookup by login number.
 */
@Data
public class SignBestQueryRequest implements BestPayRequest<SignBestQueryResponse> {
    private String traceLogId;
    private String merchantNo;
    private String showPage;
    private String loginNo;
}
