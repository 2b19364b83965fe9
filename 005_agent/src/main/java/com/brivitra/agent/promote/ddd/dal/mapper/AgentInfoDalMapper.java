/*
 * MyBatis mapper that reads one AgentInfoDTO using an AgentInfoDal condition object.
 */
package com.brivitra.agent.promote.ddd.dal.mapper;

import com.brivitra.agent.promote.ddd.dal.condition.AgentInfoDal;
import com.brivitra.agent.promote.ddd.dal.dto.AgentInfoDTO;

/**
 * Mybatis mapper
 * 
 */
public interface AgentInfoDalMapper{


	/**
	 * The method name is the MyBatis statement id, so renaming it means renaming the mapped
	 * statement too.
	 */
	public AgentInfoDTO getAagentInfoById(AgentInfoDal condition);

}
