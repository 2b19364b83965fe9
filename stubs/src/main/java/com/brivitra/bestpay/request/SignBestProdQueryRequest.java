package com.brivitra.bestpay.request;

import com.brivitra.bestpay.BestPayRequest;
import com.brivitra.bestpay.response.SignBestProdQueryResponse;
import lombok.Data;

/**
 * Stand-in for the maker's Bestpay merchant-signing SDK class SignBestProdQueryRequest.
 * Bestpay product signing result query.
 */
@Data
public class SignBestProdQueryRequest implements BestPayRequest<SignBestProdQueryResponse> {
    private String traceLogId;
    private String merchantNo;
    private String applyCode;
}
