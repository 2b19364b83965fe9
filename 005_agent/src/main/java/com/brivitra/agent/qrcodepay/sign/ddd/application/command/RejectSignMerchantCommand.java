/*
 * Holds a merchant id, the reason text and the manager id of a rejection; either constructor fills
 * it.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class RejectSignMerchantCommand {
    private Long merchantId;
    private String rejectReason;
    private Long managerId;

    /**
     * Arguments follow field order, with the reason placed between the two Long ids.
     */
    public RejectSignMerchantCommand(Long merchantId, String rejectReason, Long managerId) {
        this.merchantId = merchantId;
        this.rejectReason = rejectReason;
        this.managerId = managerId;
    }
}
