/*
 * Paged order query that extends PageRequest and keeps every filter inside the nested
 * AgentWXPayOrderCommon. A request without that object carries only paging data.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import com.brivitra.commons.request.PageRequest;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class WXPayOrderQueryRequest extends PageRequest {

    private AgentWXPayOrderCommon agentWXPayOrderCommon;

    @Getter
    @Setter
    public static class AgentWXPayOrderCommon {

        private Long agentId;
        private String agentName;
        private Long subAgentId;
        private String subAgentName;
        private String merchantName;
        private String managerName;
        private Byte status;
        private Byte type;
        private String startTime;
        private String endTime;
    }
}
