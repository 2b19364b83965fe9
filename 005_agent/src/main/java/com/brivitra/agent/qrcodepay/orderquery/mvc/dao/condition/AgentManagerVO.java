/*
 * Wraps the condition for manager queries: an AgentManager, an AgentManagerCommon, a list of
 * AgentManagerCommon and a Page. AgentSalesmanMapper takes it in search, searchCount,
 * agentDetailSearch, agentDetailSearchCount and export, so the list and count queries can share
 * one instance.
 */
package com.brivitra.agent.qrcodepay.orderquery.mvc.dao.condition;

import com.brivitra.agent.common.DataVailParams;
import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.dto.AgentManagerCommon;
import com.brivitra.commons.request.Page;
import com.brivinia.partner.platform.model.AgentManager;

import java.util.List;

public class AgentManagerVO extends DataVailParams {

    private AgentManager agentManager;

    private AgentManagerCommon agentManagerCommon;

    private List<AgentManagerCommon> agentManagerCommons;

    /**
     * Starts null and nothing here creates a default, so a caller that wants paging has to set it.
     */
    private Page page;

    public AgentManager getAgentManager() {
        return agentManager;
    }

    public void setAgentManager(AgentManager agentManager) {
        this.agentManager = agentManager;
    }

    public AgentManagerCommon getAgentManagerCommon() {
        return agentManagerCommon;
    }

    public void setAgentManagerCommon(AgentManagerCommon agentManagerCommon) {
        this.agentManagerCommon = agentManagerCommon;
    }

    public List<AgentManagerCommon> getAgentManagerCommons() {
        return agentManagerCommons;
    }

    public void setAgentManagerCommons(List<AgentManagerCommon> agentManagerCommons) {
        this.agentManagerCommons = agentManagerCommons;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }
}
