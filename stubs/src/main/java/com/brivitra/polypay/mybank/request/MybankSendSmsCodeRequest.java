package com.brivitra.polypay.mybank.request;

import com.brivitra.polypay.PolyRequest;
import com.brivitra.polypay.mybank.response.MybankSendSmsCodeResponse;
import lombok.Data;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class MybankSendSmsCodeRequest.
 * MyBank SMS captcha request.
 */
@Data
public class MybankSendSmsCodeRequest implements PolyRequest<MybankSendSmsCodeResponse> {
    private String appId;
    private String nonceStr;
    private String merchantNum;
    private String mobile;
    private String bizType;
}
