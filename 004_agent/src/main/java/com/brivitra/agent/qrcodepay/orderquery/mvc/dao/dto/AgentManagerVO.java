/*
 * Parameter object for the mapper's search, searchCount, agentDetailSearch, agentDetailSearchCount
 * and export methods, which each take it. On top of DataVailParams it offers a plain AgentManager,
 * an extended AgentManagerCommon, a list of those, and the request Page.
 */
package com.brivitra.agent.qrcodepay.orderquery.mvc.dao.dto;

import com.brivitra.agent.common.DataVailParams;
import com.brivitra.agent.base.web.request.Page;
import com.brivinia.partner.platform.model.AgentManager;

import java.util.List;

/**
 * 代理商管理员
 */
public class AgentManagerVO extends DataVailParams {
    //代理商管理员
    private AgentManager agentManager;
    //代理商管理员
    private AgentManagerCommon agentManagerCommon;
    //代理商管理员
    private List<AgentManagerCommon> agentManagerCommons;
    //分页
    private Page page;

    public AgentManager getAgentManager() {
        return agentManager;
    }

    public void setAgentManager(AgentManager agentManager) {
        this.agentManager = agentManager;
    }

    /**
     * agentManager and agentManagerCommon are independent fields: setting one leaves the other
     * null until it is set as well, so a query must read whichever one the caller filled.
     */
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

    /**
     * This Page is the request Page (base.web.request), not the commons Page that
     * AgentComponentCommon uses.
     */
    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }
}
