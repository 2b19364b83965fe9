package com.brivitra.agent.promote.mvc.service;

import com.brivitra.agent.promote.mvc.dao.dto.AgentLevelResponse;
import com.brivitra.agent.promote.mvc.service.condition.AgentLevelQuery;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 代理商权限
 *
 */
@RequestMapping("/business-agent-level-service")
public interface AgentLevelService {

    /**
     * 代理商权限
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "/list",method = RequestMethod.POST)
    List<AgentLevelResponse> list(AgentLevelQuery request);

}
