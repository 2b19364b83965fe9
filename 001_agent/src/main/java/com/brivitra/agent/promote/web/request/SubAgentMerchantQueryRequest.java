/*
 * Paged merchant list query for a sub-agent, whose only filter, agentId, sits in a nested object
 * read from the JSON key agentMchCommon.
 */
package com.brivitra.agent.promote.web.request;

import com.brivitra.commons.request.PageRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 二级代理商商户列表查询
 */
@Data
public class SubAgentMerchantQueryRequest extends PageRequest {

    @JsonProperty(value = "agentMchCommon")
    private AgentMerchantCommon agentMerchantCommon;

    @Data
    public static class AgentMerchantCommon{
        private Long agentId;
    }

}
