/*
 * Requests a paged agent order overview. The filters live in the nested Query, with ids as Long,
 * payEntry as Byte and times as plain strings, and any field left absent stays null.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.web.request;

import com.brivitra.commons.request.PageRequest;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AgentOrderQueryOverviewRequest extends PageRequest {

    private Query query;

    @Getter
    @Setter
    public static class Query {

        private Long agentId;
        private Long subAgentId;
        private String agentName;
        private String merchantName;
        private Byte payEntry;
        private String startTime;
        private String endTime;
    }
}
