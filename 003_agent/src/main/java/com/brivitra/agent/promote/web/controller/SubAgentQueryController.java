/*
 * Lists and looks up sub-agents under /app/sub-agent, the prefix shared with the create, update
 * and delete controllers. All four list endpoints call SubAgentQueryService.list with the bound
 * query and no other argument. All four info endpoints call info with the path id. Within each
 * group the handlers therefore differ only in route and permission code. List results go straight
 * into Response.success, and info results go through isExistsResponse.
 */
package com.brivitra.agent.promote.web.controller;

import com.brivitra.agent.base.web.controller.app.BaseController;
import com.brivitra.agent.base.web.intercepter.Login;
import com.brivitra.agent.base.web.intercepter.Permission;
import com.brivitra.agent.promote.mvc.service.SubAgentQueryService;
import com.brivitra.agent.promote.mvc.service.condition.SubAgentQuery;
import com.brivitra.partner.platform.common.basic.Response;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/app/sub-agent")
public class SubAgentQueryController extends BaseController {

    @Autowired
    private SubAgentQueryService subAgentQueryService;

    @RequestMapping(value = "/list-all", method = RequestMethod.POST)
    @Permission(value = "001010")
    @Login
    public Response listAll(SubAgentQuery subAgentQuery){
        // Unlike the merchant list call, this one passes no scope integer. The fields of the query
        // object are the only input that reaches the service.
        return Response.success(subAgentQueryService.list(subAgentQuery));
    }

    @RequestMapping(value = "/list-self", method = RequestMethod.POST)
    @Permission(value = "001011")
    @Login
    public Response list0002(SubAgentQuery subAgentQuery){
        return Response.success(subAgentQueryService.list(subAgentQuery));
    }

    /**
     * 一级代理下二级代理列表
     */
    @RequestMapping(value = "/list-agent-its", method = RequestMethod.POST)
    @Permission(value = "001012")
    @Login
    public Response list0003(SubAgentQuery subAgentQuery){
        return Response.success(subAgentQueryService.list(subAgentQuery));
    }

    @RequestMapping(value = "/list-agent-self", method = RequestMethod.POST)
    @Permission(value = "001013")
    @Login
    public Response list0004(SubAgentQuery subAgentQuery){
        // Same call as the other three list handlers.
        return Response.success(subAgentQueryService.list(subAgentQuery));
    }


    /**
     * 按id查找
     */
    @RequestMapping(value = "/info-all/{id}", method = RequestMethod.POST)
    @Permission(value = "001014")
    @Login
    public Response info0001(@PathVariable long id){
        return isExistsResponse(subAgentQueryService.info(id));
    }

    @RequestMapping(value = "/info-self/{id}", method = RequestMethod.POST)
    @Permission(value = "001015")
    @Login
    public Response info0002(@PathVariable long id){
        return isExistsResponse(subAgentQueryService.info(id));
    }

    @RequestMapping(value = "/info-agent-its/{id}", method = RequestMethod.POST)
    @Permission(value = "001016")
    @Login
    public Response info0003(@PathVariable long id){
        return isExistsResponse(subAgentQueryService.info(id));
    }

    @RequestMapping(value = "/info-agent-self/{id}", method = RequestMethod.POST)
    @Permission(value = "001017")
    @Login
    public Response info0004(@PathVariable long id){
        // Same lookup as the other three info handlers.
        return isExistsResponse(subAgentQueryService.info(id));
    }
}
