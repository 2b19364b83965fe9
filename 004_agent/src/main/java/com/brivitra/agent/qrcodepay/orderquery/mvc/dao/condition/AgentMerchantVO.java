/*
 * Carries the query input for the mapper's direct-merchant listing and its count,
 * managerIMerchantMerchant and managerIdMerchantCount, which both take this type. On top of
 * DataVailParams it holds one merchant, a merchant list, one extended merchant record, a list of
 * those, and a Page from agent.common.
 */
package com.brivitra.agent.qrcodepay.orderquery.mvc.dao.condition;

import com.brivitra.agent.common.DataVailParams;
import com.brivitra.agent.common.Page;
import com.brivinia.partner.platform.model.AgentMerchant;

import java.util.List;

public class AgentMerchantVO extends DataVailParams {

    private AgentMerchant agentMerchant;

    private List<AgentMerchant> agentMerchantList;

    private AgentMerchantCommon agentMchCommon;

    /**
     * The field name starts with a capital letter, so the setter assigns it without this. The
     * getter and setter still use the bean names getAgentMerchantCommons and
     * setAgentMerchantCommons.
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
