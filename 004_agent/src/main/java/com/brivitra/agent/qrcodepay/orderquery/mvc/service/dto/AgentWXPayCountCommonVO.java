/*
 * Carries the result of the agent search and detail calls: one summary row, two row lists, paging
 * info and a BigDecimal total, all read and written through plain getters and setters.
 */
package com.brivitra.agent.qrcodepay.orderquery.mvc.service.dto;

import com.brivitra.agent.common.DataVailParams;
import com.brivitra.agent.common.Page;
import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.dto.AgentCountOrder;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.math.BigDecimal;
import java.util.List;

/**
 * Null fields are left out of the JSON, so a call that fills only the summary, or only one list,
 * sends just those keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AgentWXPayCountCommonVO extends DataVailParams {

    private AgentCountOrder agentCountOrder;  //总交易数据
    /**
     * Both lists hold the same row type and nothing here ties them together, so which one gets
     * filled is decided by the code that builds the response.
     */
    private List<AgentCountOrder> agentCountOrderCommons;
    private List<AgentCountOrder> agentCountOrders;
    private Page page;
    private BigDecimal rata; //措施费汇总

    public AgentCountOrder getAgentCountOrder() {
        return agentCountOrder;
    }

    public void setAgentCountOrder(AgentCountOrder agentCountOrder) {
        this.agentCountOrder = agentCountOrder;
    }

    public List<AgentCountOrder> getAgentCountOrderCommons() {
        return agentCountOrderCommons;
    }

    public void setAgentCountOrderCommons(List<AgentCountOrder> agentCountOrderCommons) {
        this.agentCountOrderCommons = agentCountOrderCommons;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public BigDecimal getRata() {
        return rata;
    }

    public void setRata(BigDecimal rata) {
        this.rata = rata;
    }

    public List<AgentCountOrder> getAgentCountOrders() {
        return agentCountOrders;
    }

    public void setAgentCountOrders(List<AgentCountOrder> agentCountOrders) {
        this.agentCountOrders = agentCountOrders;
    }
}
