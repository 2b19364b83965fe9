/*
 * Read-only lookup that returns the agent level list straight from AgentLevelDalMapper.
 */
package com.brivitra.agent.system.ddd.query;

import com.brivitra.agent.system.ddd.dal.dto.AgentLevelDTO;
import com.brivitra.agent.system.ddd.dal.mapper.AgentLevelDalMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 代理商等级类型查询service
 *
 */
@Component
public class AgentLevelQuery {

    private final AgentLevelDalMapper agentLevelDalMapper;

    @Autowired
    public AgentLevelQuery(AgentLevelDalMapper agentLevelDalMapper) {
        this.agentLevelDalMapper = agentLevelDalMapper;
    }

    /**
     * 获取代理商等级列表
     * @return
     */
    public List<AgentLevelDTO> searchAgentLevelList() {
        // No filtering, paging or empty-list handling happens here; the mapper's result is
        // returned as is.
        return agentLevelDalMapper.searchAgentLevelList();
    }
}
