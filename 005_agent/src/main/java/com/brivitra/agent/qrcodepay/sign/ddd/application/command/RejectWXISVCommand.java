/*
 * Wraps one merchant id; it can be built empty and set later, or given the id in the constructor.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class RejectWXISVCommand {

    private Long merchantId;

    public RejectWXISVCommand(Long merchantId) {
        this.merchantId = merchantId;
    }
}
