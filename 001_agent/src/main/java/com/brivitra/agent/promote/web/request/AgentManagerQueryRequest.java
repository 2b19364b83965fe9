/*
 * Adds one optional agentId filter, nested under agentManagerCommon, to the paging fields from
 * PageRequest.
 */
package com.brivitra.agent.promote.web.request;

import com.brivitra.commons.request.PageRequest;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AgentManagerQueryRequest extends PageRequest {

    private AgentManagerCommon agentManagerCommon;

    @Getter
    @Setter
    public static class AgentManagerCommon {

        private Long agentId;
    }
}
