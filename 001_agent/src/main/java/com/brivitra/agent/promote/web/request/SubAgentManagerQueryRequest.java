/*
 * Paged agent management list query, filtered only by one agent id held in a nested object.
 */
package com.brivitra.agent.promote.web.request;

import com.brivitra.commons.request.PageRequest;
import lombok.Data;

/**
 * 代理商管理列表查询
 */
@Data
public class SubAgentManagerQueryRequest extends PageRequest {

    private AgentManagerCommon agentManagerCommon;

    @Data
    public static class AgentManagerCommon{
        private Long agentId;
    }

}
