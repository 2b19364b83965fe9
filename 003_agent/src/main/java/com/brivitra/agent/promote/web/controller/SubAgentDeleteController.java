/*
 * Deletes a sub-agent by its path id. SubAgentService.deleteSubAgent gets a fixed second argument
 * of 1 for delete-agent-its and 2 for delete-agent-self, and resp wraps the result.
 */
package com.brivitra.agent.promote.web.controller;

import com.brivitra.agent.base.web.controller.app.BaseController;
import com.brivitra.agent.base.web.intercepter.Login;
import com.brivitra.agent.base.web.intercepter.Permission;
import com.brivitra.agent.promote.mvc.service.SubAgentService;
import com.brivitra.partner.platform.common.basic.Response;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 二级代理删除接口
 */
@RestController
@RequestMapping(value = "/app/sub-agent")
public class SubAgentDeleteController extends BaseController{

    @Autowired
    private SubAgentService subAgentService;

    /**
     * This mapping has no method attribute, so it accepts any HTTP method, while the sibling
     * sub-agent controllers restrict their routes to POST.
     */
    @RequestMapping("/delete-agent-its/{id}")
    @Permission(value = "001026")
    @Login
    public Response delete0003(@PathVariable long id){
        return resp(subAgentService.deleteSubAgent(id,1));
    }

    /**
     * 自增加二级代理删除二级代理
     */
    @RequestMapping("/delete-agent-self/{id}")
    @Permission(value = "001027")
    @Login
    public Response delete0004(@PathVariable long id){
        // Same call as delete0003 except for the 2.
        return resp(subAgentService.deleteSubAgent(id,2));
    }
}
