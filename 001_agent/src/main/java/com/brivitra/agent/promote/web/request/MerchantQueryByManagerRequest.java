/*
 * Query request carrying PageRequest's inherited fields plus an AgentMchCommon filter that holds
 * one manager ID.
 */
package com.brivitra.agent.promote.web.request;

import com.brivitra.commons.request.PageRequest;
import lombok.Data;

@Data
public class MerchantQueryByManagerRequest extends PageRequest {

    private AgentMchCommon agentMchCommon;

    @Data
    public static class AgentMchCommon{
        private Long managerId;
    }

}
