/*
 * Parameter object passed to the mapper's changePassword and changeOldPassword; on top of
 * DataVailParams it holds one AgentUserCommon and a list of them.
 */
package com.brivitra.agent.qrcodepay.orderquery.mvc.dao.dto;

import com.brivitra.agent.common.DataVailParams;

import java.util.List;

/**
 * 用户VO
 */
public class AgentUserCommonVO extends DataVailParams {

	/**
	 * 代理商用户
	 */
	private AgentUserCommon agentUserCommon;

	
	/**
	 * The agentUserCommons field is declared below these accessors, which Java allows.
	 */
	public List<AgentUserCommon> getAgentUserCommons() {
		return agentUserCommons;
	}
	
	public void setAgentUserCommons(List<AgentUserCommon> agentUserCommons) {
		this.agentUserCommons = agentUserCommons;
	}

	/**
	 * 代理商用户列表
	 */
	private List<AgentUserCommon> agentUserCommons;
	
	public AgentUserCommon getAgentUserCommon() {
		return agentUserCommon;
	}

	public void setAgentUserCommon(AgentUserCommon agentUserCommon) {
		this.agentUserCommon = agentUserCommon;
	}

}
