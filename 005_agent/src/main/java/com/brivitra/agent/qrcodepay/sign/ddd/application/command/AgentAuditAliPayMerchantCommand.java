/*
 * Carries a merchant id and a manager id as one command; it can be built empty and filled by
 * setters, or in one call.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class AgentAuditAliPayMerchantCommand {

    private Long merchantId;
    private Long managerId;

    /**
     * Arguments follow field order: merchant first, then manager.
     */
    public AgentAuditAliPayMerchantCommand(Long merchantId, Long managerId) {
        this.merchantId = merchantId;
        this.managerId = managerId;
    }
}
