/*
 * Wraps one merchant id; it can be built empty and set later, or given the id directly.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class WaitReviewWXISVCommand {

    private Long merchantId;

    public WaitReviewWXISVCommand(Long merchantId) {
        this.merchantId = merchantId;
    }
}
