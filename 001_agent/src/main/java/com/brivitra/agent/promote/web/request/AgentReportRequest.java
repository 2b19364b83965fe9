/*
 * Carries one AgentReportsCommon object alongside whatever fields PageRequest supplies.
 */
package com.brivitra.agent.promote.web.request;

import com.brivitra.commons.request.PageRequest;
import lombok.Data;

@Data
public class AgentReportRequest extends PageRequest {

    private AgentReportsCommon agentReportsCommon;

}
