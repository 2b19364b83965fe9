/*
 * Declares the POST endpoint under /business-agent-level-query that returns agent levels as a
 * plain list; it takes no arguments, so callers cannot filter or page the result.
 */
package com.brivitra.agent.system.ddd.query;

import com.brivitra.agent.system.ddd.dal.dto.AgentLevelDTO;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/business-agent-level-query")
public interface AgentLevelQuery {

    /**
     * 代理商级别列表查询
     */
    @RequestMapping(value = "/search-agent-level-list", method = RequestMethod.POST)
    List<AgentLevelDTO> searchAgentLevelList();

}
