/*
 * Adds optional status, name, sex and mobilePhone filters, nested under agentManagerCommon, to the
 * paging fields from PageRequest.
 */
package com.brivitra.agent.promote.web.request;

import com.brivitra.commons.request.PageRequest;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ManagerQueryRequest extends PageRequest {

    private AgentManagerCommon agentManagerCommon;

    @Getter
    @Setter
    public static class AgentManagerCommon {

        private Integer status;
        private String name;
        private Integer sex;
        private String mobilePhone;
    }
}
