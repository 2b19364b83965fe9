/*
 * Holds a merchant id, a manager id and a message text in one command object.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class AuditNotPassWXISVCommand {

    private Long merchantId;
    private Long managerId;
    private String message;

    /**
     * Parameters take the manager id before the merchant id, the reverse of the field order; both
     * are Long, so swapped arguments still compile.
     */
    public AuditNotPassWXISVCommand(Long managerId, Long merchantId, String message) {
        this.managerId = managerId;
        this.merchantId = merchantId;
        this.message = message;
    }
}
