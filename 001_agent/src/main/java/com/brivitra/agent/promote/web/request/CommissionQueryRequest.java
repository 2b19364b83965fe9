/*
 * Adds agentId and subAgentId filters, nested under query, to the inherited paging fields; either
 * may be null.
 */
package com.brivitra.agent.promote.web.request;

import com.brivitra.commons.request.PageRequest;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CommissionQueryRequest extends PageRequest {

    private Query query;

    @Getter
    @Setter
    public static class Query {

        private Long agentId;
        private Long subAgentId;
    }
}
