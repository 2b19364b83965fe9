/*
 * Exposes one logged-in JSON endpoint that lists agent levels. The query service supplies level
 * DTOs, which are copied into response objects and wrapped in a success response under the key
 * agentLevelCommons.
 */
package com.brivitra.agent.system.web.controller;

import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.system.ddd.dal.dto.AgentLevelDTO;
import com.brivitra.agent.system.ddd.query.AgentLevelQuery;
import com.brivitra.agent.system.web.response.AgentLevelResponse;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

import static org.springframework.http.MediaType.APPLICATION_JSON_VALUE;

/**
 * 等级相关接口类
 **/
@RestController
@RequestMapping(value = "level")
public class AgentLevelController {
    /**
     * Set once by the constructor and never reassigned, so the controller holds no other state.
     */
    private final AgentLevelQuery agentLevelQuery;

    @Autowired
    public AgentLevelController(AgentLevelQuery agentLevelQuery) {
        this.agentLevelQuery = agentLevelQuery;
    }

    /**
     * 查询代理商等级信息
     */
    @RequestMapping(value = "/search-level", produces = APPLICATION_JSON_VALUE)
    @ResponseBody
    @Login
    public Response search() throws Exception{
        // Fetches the whole level list, since the endpoint takes no paging or filter input.
        List<AgentLevelDTO> agentLevelDtoList = agentLevelQuery.searchAgentLevelList();
        // Copies each DTO into a new AgentLevelResponse; the null third argument means no extra
        // per-item mapping step runs.
        List<AgentLevelResponse> respList = BeanUtils.convertCollection(agentLevelDtoList,AgentLevelResponse.class, null);
        return ResponseUtils.success("agentLevelCommons", respList);
    }

}
