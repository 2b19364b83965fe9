/*
 * Paged list of the agents belonging to one manager, whose id sits in the nested agentCommon. No
 * constraint requires it.
 */
package com.brivitra.agent.promote.web.request;

import com.brivitra.commons.request.PageRequest;

import lombok.Data;

/**
 * 根据客户经理id，查询代理商列表Request
 *
 */
@Data
public class AgentQueryByManagerRequest extends PageRequest {

    private AgentCommon agentCommon;

    @Data
    public static class AgentCommon {

        private Long managerId;
    }
}
