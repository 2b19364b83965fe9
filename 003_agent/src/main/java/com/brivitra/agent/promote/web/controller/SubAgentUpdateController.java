/*
 * Changes sub-agents under /app/sub-agent by editing them, submitting them for audit, auditing
 * them and setting a prorata. Edit and submit-audit each have an "-its" route that passes
 * SubAgentService a fixed 1 and a "-self" route that passes 2. audit-all and set-prorata-agent-its
 * each have a single route. Body-taking routes validate first and return only the first error
 * message, and every service result is wrapped by the inherited resp helper.
 */
package com.brivitra.agent.promote.web.controller;

import com.brivitra.agent.base.web.controller.app.BaseController;
import com.brivitra.agent.base.web.intercepter.Login;
import com.brivitra.agent.base.web.intercepter.Permission;
import com.brivitra.agent.common.validate.UpdateProfile;
import com.brivitra.agent.promote.mvc.service.SubAgentService;
import com.brivitra.agent.promote.mvc.service.command.ProrataVO;
import com.brivitra.agent.promote.mvc.service.command.SubAgentVO;
import com.brivitra.partner.platform.common.basic.Response;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/app/sub-agent")
public class SubAgentUpdateController extends BaseController {

    @Autowired
    private SubAgentService subAgentService;

    @RequestMapping(value = "/update-agent-its", method = RequestMethod.POST)
    @Permission(value = "001020")
    @Login
    public Response update0003(@RequestBody @Validated(UpdateProfile.class)SubAgentVO subAgentVO, BindingResult bindingResult){
        if(bindingResult.hasErrors()){
            return resp(bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        // 1 here, while update-agent-self makes the same call with 2.
        return resp(subAgentService.update(subAgentVO,1));
    }

    @RequestMapping(value = "/update-agent-self", method = RequestMethod.POST)
    @Permission(value = "001021")
    @Login
    public Response update0004(@RequestBody @Validated(UpdateProfile.class)SubAgentVO subAgentVO, BindingResult bindingResult){
        if(bindingResult.hasErrors()){
            return resp(bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        return resp(subAgentService.update(subAgentVO,2));
    }

    @RequestMapping(value = "/submit-audit-agent-its/{id}", method = RequestMethod.POST)
    @Permission(value = "001022")
    @Login
    public Response update0003(@PathVariable long id){
        return resp(subAgentService.submitAudit(id,1));
    }


    @RequestMapping(value = "/submit-audit-agent-self/{id}", method = RequestMethod.POST)
    @Permission(value = "001023")
    @Login
    public Response update0004(@PathVariable long id){
        // Same submitAudit call, with 2 in place of 1.
        return resp(subAgentService.submitAudit(id,2));
    }



    @RequestMapping(value = "/audit-all", method = RequestMethod.POST)
    @Permission(value = "001024")
    @Login
    public Response update0001(@RequestParam long id,@RequestParam  int pass){
        // Only pass equal to 1 approves: pass=1 gives true, while 0, 2 or -1 all give false.
        return resp(subAgentService.audit(id,pass == 1));
    }



    @RequestMapping(value = "/set-prorata-agent-its", method = RequestMethod.POST)
    @Permission(value = "001025")
    @Login
    public Response setProrata(@RequestBody @Validated ProrataVO prorataVO, BindingResult bindingResult){
        if(bindingResult.hasErrors()){
            return resp(bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        // The only prorata route, and it passes 1.
        return resp(subAgentService.setProrata(prorataVO,1));
    }


}
