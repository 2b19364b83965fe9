/*
 * Declares a single query that takes no filter and returns all agent level rows as AgentLevelDTO.
 */
package com.brivitra.agent.system.ddd.dal.mapper;

import com.brivitra.agent.system.ddd.dal.dto.AgentLevelDTO;

import java.util.List;

public interface AgentLevelDalMapper {


    /**
     * 查询代理商等级列表信息
     * @return AgentLevelDTO
     */
    List<AgentLevelDTO> searchAgentLevelList();
}
