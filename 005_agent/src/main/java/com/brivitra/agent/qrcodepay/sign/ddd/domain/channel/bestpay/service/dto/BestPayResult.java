/*
 * Carries a success flag and a message; Lombok @Data adds accessors, and a no-arg constructor sits
 * beside the full one.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class BestPayResult {

    private boolean success;
    private String message;

    public BestPayResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}
