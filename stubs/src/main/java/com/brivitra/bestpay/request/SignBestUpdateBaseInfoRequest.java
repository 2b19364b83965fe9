package com.brivitra.bestpay.request;

import com.brivitra.bestpay.BestPayGenerateResponse;
import com.brivitra.bestpay.BestPayRequest;
import lombok.Data;

/**
 * Stand-in for the maker's Bestpay merchant-signing SDK class SignBestUpdateBaseInfoRequest.
 * Bestpay merchant base information change.
 */
@Data
public class SignBestUpdateBaseInfoRequest implements BestPayRequest<BestPayGenerateResponse> {
    private String traceLogId;
    private String merchantNo;
    private String loginNo;
    private String applyChannel;
    private String merchantType;
    private String merchantApplyType;
    private String merchantName;
    private String registrationNumber;
    private String businessScope;
    private String businessTerm;
    private String provinceCode;
    private String cityCode;
    private String businessAddress;
    private String mccCode;
    private String contactName;
    private String contactPhone;
    private String signType;
    private String businessServiceNo;
    private String callbackUrl;
}
