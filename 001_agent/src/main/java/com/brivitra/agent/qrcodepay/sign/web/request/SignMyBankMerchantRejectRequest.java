/*
 * Holds a merchant id and message text; Lombok generates its accessors.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SignMyBankMerchantRejectRequest {

    private Long merchantId;
    private String message;
}
