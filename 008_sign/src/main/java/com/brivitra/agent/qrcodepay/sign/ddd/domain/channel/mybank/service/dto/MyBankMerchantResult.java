/*
 * Outcome of a merchant operation as a success flag and a message; the no-argument form starts as
 * false with a null message.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class MyBankMerchantResult {

    private boolean success;
    private String message;

    public MyBankMerchantResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}
