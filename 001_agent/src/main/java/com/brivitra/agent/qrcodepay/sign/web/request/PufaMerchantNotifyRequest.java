/*
 * Binds a merchant notification, in which merchantId is a String rather than a Long.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PufaMerchantNotifyRequest {

    private String merchantId;
    private String isSuccess;
    private String errMsg;
}
