/*
 * Carries payment report data between the service and the front end: a query AgentCountOrder, a
 * list of AgentCountOrder rows, a nested list of the same type for sub-agent results, paging and a
 * settlement ratio. Jackson leaves out any field that is null, so the JSON only shows the parts a
 * given call filled.
 */
package com.brivitra.agent.qrcodepay.orderquery.mvc.service.dto;

import com.brivitra.agent.common.DataVailParams;
import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.dto.AgentCountOrder;
import com.brivitra.commons.request.Page;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.math.BigDecimal;
import java.util.List;

/**
 * Description:返回给前端的数据类型
 *
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class AgentWXPayCountCommonVO extends DataVailParams {
    //请求参数
    private AgentCountOrder agentCountOrder;
    //加盟代收板块数据集合
    private List<AgentCountOrder> agentCountOrderCommons;
    //二级代理商数据集合
    private List<AgentWXPayCountCommonVO> agentCountOrders;
    //分页数据
    private Page page;
    //商户结算比例
    private BigDecimal rata;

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

    /**
     * Each element is itself an AgentWXPayCountCommonVO, so a response can nest one full report
     * per sub-agent, each with its own rows, paging and ratio.
     */
    public List<AgentWXPayCountCommonVO> getAgentCountOrders() {
        return agentCountOrders;
    }

    public void setAgentCountOrders(List<AgentWXPayCountCommonVO> agentCountOrders) {
        this.agentCountOrders = agentCountOrders;
    }
}
