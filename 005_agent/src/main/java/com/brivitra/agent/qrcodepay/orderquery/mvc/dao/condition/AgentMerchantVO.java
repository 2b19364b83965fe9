/*
 * Bundles the condition and result holders for merchant queries: a single AgentMerchant and a list
 * of them, an AgentMerchantCommon filter and its list, and a Page. AgentSalesmanMapper takes it in
 * managerIMerchantMerchant and managerIdMerchantCount.
 */
package com.brivitra.agent.qrcodepay.orderquery.mvc.dao.condition;

import com.brivitra.agent.common.DataVailParams;
import com.brivitra.commons.request.Page;
import com.brivinia.partner.platform.model.AgentMerchant;

import java.util.List;

public class AgentMerchantVO extends DataVailParams {


    private AgentMerchant agentMerchant;

    private List<AgentMerchant> agentMerchantList;

    private AgentMerchantCommon agentMchCommon;

    /**
     * The field name starts with a capital letter, but the getter and setter define the bean
     * property as agentMerchantCommons. The setter needs no this. because its lowercase parameter
     * does not shadow the field.
     */
    private List<AgentMerchantCommon> AgentMerchantCommons;

    private Page page;

    public List<AgentMerchantCommon> getAgentMerchantCommons() {
        return AgentMerchantCommons;
    }

    public void setAgentMerchantCommons(List<AgentMerchantCommon> agentMerchantCommons) {
        AgentMerchantCommons = agentMerchantCommons;
    }

    public AgentMerchant getAgentMerchant() {
        return agentMerchant;
    }

    public void setAgentMerchant(AgentMerchant agentMerchant) {
        this.agentMerchant = agentMerchant;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public AgentMerchantCommon getAgentMchCommon() {
        return agentMchCommon;
    }

    public void setAgentMchCommon(AgentMerchantCommon agentMchCommon) {
        this.agentMchCommon = agentMchCommon;
    }

    public List<AgentMerchant> getAgentMerchantList() {
        return agentMerchantList;
    }

    public void setAgentMerchantList(List<AgentMerchant> agentMerchantList) {
        this.agentMerchantList = agentMerchantList;
    }
}
