/*
 * Names a record by id together with the agent and manager ids of the request; it is built empty
 * with setters or in one call.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class DeleteAliPayMerchantCommand {

    private Long id;
    private Long agentId;
    private Long managerId;

    /**
     * Arguments follow the field order id, agentId, managerId.
     */
    public DeleteAliPayMerchantCommand(Long id, Long agentId, Long managerId) {
        this.id = id;
        this.agentId = agentId;
        this.managerId = managerId;
    }
}
