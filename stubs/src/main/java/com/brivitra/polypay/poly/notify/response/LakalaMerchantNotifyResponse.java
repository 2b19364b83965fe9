package com.brivitra.polypay.poly.notify.response;

import lombok.Data;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class LakalaMerchantNotifyResponse.
 * Reply to a Lakala notify.
 */
@Data
public class LakalaMerchantNotifyResponse {
    private String isSuccess;
    private String errorCode;
    private String errorMsg;
}
