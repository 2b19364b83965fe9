package com.brivitra.bestpay.request;

import com.brivitra.bestpay.BestPayRequest;
import com.brivitra.bestpay.response.SignBestAddProdResponse;
import lombok.Data;

/**
 * Stand-in for the maker's Bestpay merchant-signing SDK class SignBestAddProdRequest.
 * Bestpay product signing of a merchant operator.
 */
@Data
public class SignBestAddProdRequest implements BestPayRequest<SignBestAddProdResponse> {
    private String traceLogId;
    private String merchantNo;
    private String prodCode;
    private String operatorNo;
    private String applyChannel;
}
