/*
 * Bundles a merchant id, two text identifiers and the agent and manager ids for one configuration
 * request.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ConfigWXNumberCommand {

    private Long merchantId;
    private String openId;
    private String subMchId;
    private Long managerId;
    private Long agentId;

    /**
     * The constructor takes agentId before managerId, while the fields declare managerId first;
     * all three ids are Long, so positional mistakes are not caught by the compiler.
     */
    public ConfigWXNumberCommand(Long merchantId, String openId, String subMchId, Long agentId, Long managerId) {
        this.merchantId = merchantId;
        this.openId = openId;
        this.subMchId = subMchId;
        this.agentId = agentId;
        this.managerId = managerId;
    }
}
