/*
 * Carries either one AgentUserCommon or a list of them inside a DataVailParams subclass;
 * AgentSalesmanMapper passes it to changePassword and changeOldPassword.
 */
package com.brivitra.agent.qrcodepay.orderquery.mvc.dao.command;

import com.brivitra.agent.common.DataVailParams;
import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.dto.AgentUserCommon;

import java.util.List;

public class AgentUserCommonVO extends DataVailParams {

    /**
     * Both fields start null and are independent; setting the list does not fill the single entry,
     * nor the reverse.
     */
    private AgentUserCommon agentUserCommon;
    private List<AgentUserCommon> agentUserCommons;

    public List<AgentUserCommon> getAgentUserCommons() {
        return agentUserCommons;
    }

    public void setAgentUserCommons(List<AgentUserCommon> agentUserCommons) {
        this.agentUserCommons = agentUserCommons;
    }

    public AgentUserCommon getAgentUserCommon() {
        return agentUserCommon;
    }

    public void setAgentUserCommon(AgentUserCommon agentUserCommon) {
        this.agentUserCommon = agentUserCommon;
    }
}
