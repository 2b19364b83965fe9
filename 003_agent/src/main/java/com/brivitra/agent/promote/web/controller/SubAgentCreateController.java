/*
 * Creates sub-agents from a JSON body through two routes that differ only in path and permission
 * code. Each route validates the body against the CreateProfile group and returns the first
 * validation message if there is one. Otherwise it passes the result of SubAgentService.create to
 * the inherited resp helper.
 */
package com.brivitra.agent.promote.web.controller;

import com.brivitra.agent.base.web.controller.app.BaseController;
import com.brivitra.agent.base.web.intercepter.Login;
import com.brivitra.agent.base.web.intercepter.Permission;
import com.brivitra.agent.common.validate.CreateProfile;
import com.brivitra.agent.promote.mvc.service.SubAgentService;
import com.brivitra.agent.promote.mvc.service.command.SubAgentVO;
import com.brivitra.partner.platform.common.basic.Response;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/app/sub-agent")
public class SubAgentCreateController extends BaseController{

    @Autowired
    private SubAgentService subAgentService;

    @RequestMapping(value = "/create-agent-its", method = RequestMethod.POST)
    @Permission(value = "001018")
    @Login
    public Response create0003(@RequestBody @Validated(CreateProfile.class) SubAgentVO subAgentVO, BindingResult bindingResult){
        if(bindingResult.hasErrors()){
            // Only the first error's default message is returned, so a body with several invalid
            // fields reports just one of them.
            return resp(bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        // create takes no scope integer, unlike update and delete, so both routes make exactly the
        // same service call.
        return resp(subAgentService.create(subAgentVO));
    }

    /**
     * 自增加二级代理
     */
    @RequestMapping(value = "/create-agent-self", method = RequestMethod.POST)
    @Permission(value = "001019")
    @Login
    public Response create0004(@RequestBody @Validated(CreateProfile.class) SubAgentVO subAgentVO, BindingResult bindingResult){
        if(bindingResult.hasErrors()){
            return resp(bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        // Identical to create0003 once validation passes.
        return resp(subAgentService.create(subAgentVO));
    }
}
