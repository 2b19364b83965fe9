/*
 * Groups a single AgentWXPayOrderCommon, a list of them, a Page and a BigDecimal named rata on top
 * of DataVailParams. It has only plain accessors and no logic, and NON_NULL makes Jackson omit
 * whichever of these is unset.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.condition;

import com.brivitra.agent.common.DataVailParams;
import com.brivitra.commons.request.Page;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.math.BigDecimal;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class AgentWXPayOrderCommonVO extends DataVailParams {
	
	private AgentWXPayOrderCommon agentWXPayOrderCommon;
	
	private List<AgentWXPayOrderCommon> agentWXPayOrderCommons;
	
	private Page page;
	
	private BigDecimal rata;

	public AgentWXPayOrderCommon getAgentWXPayOrderCommon() {
		return agentWXPayOrderCommon;
	}

	public void setAgentWXPayOrderCommon(AgentWXPayOrderCommon agentWXPayOrderCommon) {
		this.agentWXPayOrderCommon = agentWXPayOrderCommon;
	}

	public List<AgentWXPayOrderCommon> getAgentWXPayOrderCommons() {
		return agentWXPayOrderCommons;
	}

	/**
	 * The list is stored and returned as the same reference, so a caller's later changes to it
	 * show through the getter.
	 */
	public void setAgentWXPayOrderCommons(List<AgentWXPayOrderCommon> agentWXPayOrderCommons) {
		this.agentWXPayOrderCommons = agentWXPayOrderCommons;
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
	
}
