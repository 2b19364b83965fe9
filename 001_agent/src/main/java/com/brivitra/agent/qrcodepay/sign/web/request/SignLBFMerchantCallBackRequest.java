/*
 * Binds the callback fields as strings, except for the merchant number time, which is bound as a
 * Date.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 乐百分进件结果回调
 */
@Getter
@Setter
public class SignLBFMerchantCallBackRequest {

    private String requestId;

    /**
     * success: 通过
     */
    private String state;

    private String installmentNumber;

    /**
     * Spring's data binder applies this pattern to request parameters, while a JSON body read by
     * Jackson ignores it. A date-only value with no time part fails to bind.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date merchantNumberTime;

    private String errorMsg;
}
