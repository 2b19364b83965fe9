/*
 * Pairs a merchant id with a refund apply string; it can be built empty or in one call.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class UpdateRefundApplyCommand {

    private Long merchantId;
    private String refundApply;

    /**
     * Arguments follow field order: merchant id, then the text.
     */
    public UpdateRefundApplyCommand(Long merchantId, String refundApply) {
        this.merchantId = merchantId;
        this.refundApply = refundApply;
    }
}
