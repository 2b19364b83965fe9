/*
 * Paged customer search filter. PageRequest supplies the paging, and every search criterion sits
 * in the nested agentCommon object. No validation constraints are declared on any of them.
 */
package com.brivitra.agent.promote.web.request;

import com.brivitra.commons.request.PageRequest;

import lombok.Data;

/**
 * 客户查询Request
 *
 */
@Data
public class AgentCustomerSearchQueryRequest extends PageRequest {

    private AgentCommon agentCommon;

    @Data
    public static class AgentCommon {

        private String companyName;
        private String contact;
        private String parentAgentName;
        private String contactPhone;
        private Integer level;
        /**
         * Date bounds are plain strings with no format constraint declared, so any text the client
         * sends is accepted here.
         */
        private String joinBeginDate;
        private String joinEndDate;
        private String dueBeginDate;
        private String dueEndDate;
        private Integer status;
        private String managerName;
        private String customerServiceName;
        private Integer allocation;
    }
}
