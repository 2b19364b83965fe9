/*
 * Holds agent, manager and name filters for the sub-agent list query; Lombok @Data generates the
 * accessors.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.dao.condition;

import lombok.Data;

@Data
public class SubAgentCondition {
    private Long agentId;

    private Long managerId;
    
    private String subAgentName;
}
