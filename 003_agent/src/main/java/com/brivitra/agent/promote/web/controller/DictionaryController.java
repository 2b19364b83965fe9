/*
 * Serves one POST endpoint that lists agent levels. The AgentLevelQuery is bound from request
 * parameters and passed to AgentLevelService.list. The result is wrapped in a ContentResponse
 * inside a successful platform Response.
 */
package com.brivitra.agent.promote.web.controller;

import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.response.ContentResponse;
import com.brivitra.agent.promote.mvc.service.AgentLevelService;
import com.brivitra.agent.promote.mvc.service.condition.AgentLevelQuery;
import com.brivitra.partner.platform.common.basic.Response;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/dictionary")
public class DictionaryController extends BaseController {

    @Autowired
    private AgentLevelService agentLevelService;

    @RequestMapping(value = "/agent-level/list", method = RequestMethod.POST)
    public Response allAgentLevelList(AgentLevelQuery query) {
        return Response.success(new ContentResponse(agentLevelService.list(query)));
    }
}
