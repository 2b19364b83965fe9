/*
 * Paged merchant filter. The nested agentMchCommon narrows results by agent id and manager id, and
 * neither is marked required.
 */
package com.brivitra.agent.promote.web.request;

import com.brivitra.commons.request.PageRequest;

import lombok.Getter;
import lombok.Setter;

/**
 * 商户查询Request
 *
 */
@Getter
@Setter
public class AgentMerchantQueryRequest extends PageRequest {

    private AgentMchCommon agentMchCommon;

    @Getter
    @Setter
    public static class AgentMchCommon {

        private Long agentId;
        private Long managerId;
    }
}
