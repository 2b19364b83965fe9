/*
 * Holds one optional agentName string.
 */
package com.brivitra.agent.promote.web.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AgentReportsCommon {

    private String agentName;
}
