/*
 * Carries a success flag, an apply code and a message as one result; Lombok @Data adds accessors,
 * equals, hashCode and toString.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class BestPayAddProdResult {

    private boolean success;
    private String applyCode;
    private String message;

    public BestPayAddProdResult(boolean success, String applyCode, String message) {
        this.success = success;
        this.applyCode = applyCode;
        this.message = message;
    }
}
