package com.brivitra.polypay.poly.notify.Request;

import lombok.Data;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class LakalaMerchantNotifyRequest.
 * Notify the platform sends when a Lakala direct application is decided.
 */
@Data
public class LakalaMerchantNotifyRequest {
    private String requestId;
    private String isSuccess;
    private String mchId;
    private String err_msg;
}
