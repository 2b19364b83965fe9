/*
 * Holds one paged query: paging settings come from the inherited PageRequest and every filter
 * value sits in the nested AgentCommon object.
 */
package com.brivitra.agent.promote.web.request;

import com.brivitra.commons.request.PageRequest;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.util.Date;

@Data
public class SubAgentQueryRequest extends PageRequest {

    /**
     * Nothing initialises this, so it stays null when the request body omits it, and code reading
     * the filters must check for that.
     */
    private AgentCommon agentCommon;

    @Data
    public static class AgentCommon {

        private String companyName;
        private String contact;
        private String contactPhone;
        private String managerName;
        /**
         * Jackson reads and writes each of these four dates as year-month-day text in GMT+8, so a
         * bare day becomes that day's midnight in GMT+8 rather than in the server's zone.
         */
        @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
        private Date dueBeginDate;
        @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
        private Date dueEndDate;
        @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
        private Date joinBeginDate;
        @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
        private Date joinEndDate;
        /**
         * Boxed types let these filters stay null when the client leaves them out.
         */
        private Integer level;
        private Integer status;
        private String parentAgentName;
        private String customerServiceName;
        private Integer allocation;
    }

}
