/*
 * Sets a record's Byte merStatus by id, with an optional message.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SignMyBankEnableAndDisableRequest {

    private Byte merStatus;
    private Long id;
    private String message;
}
