/*
 * Handles agent records for the app side; every endpoint accepts only POST and is marked @Login
 * plus its own @Permission code. Most operations come in pairs: an -all form that works on any id,
 * and a -self form tied to the current user's manager id from ThreadContext. Listing and detail
 * pass that manager id into AgentService. The -self forms of update, delete and submit-audit first
 * confirm through isOwnAgent that the agent is found under that manager id. Create and update
 * validate the body with a profile group and answer with the first error message; service results
 * go back through the inherited resp and isExistsResponse helpers.
 */
package com.brivitra.agent.promote.web.controller.app;

import com.brivitra.agent.base.web.controller.app.BaseController;
import com.brivitra.agent.base.web.intercepter.Login;
import com.brivitra.agent.base.web.intercepter.Permission;
import com.brivitra.agent.common.utils.ThreadContext;
import com.brivitra.agent.common.validate.CreateProfile;
import com.brivitra.agent.common.validate.UpdateProfile;
import com.brivitra.agent.promote.mvc.service.AgentService;
import com.brivitra.agent.promote.mvc.service.command.AgentVO;
import com.brivitra.agent.promote.mvc.service.condition.AgentQuery;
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
@RequestMapping(value = "/app/agent")
public class AgentController extends BaseController {

    @Autowired
    private AgentService agentService;

    @RequestMapping(value = "/list-all", method = RequestMethod.POST)
    @Login
    @Permission("000010")
    public Response list_all(AgentQuery query) {
        return Response.success(agentService.searchAgentList(query));
    }

    @RequestMapping(value = "/list-self", method = RequestMethod.POST)
    @Login
    @Permission("000018")
    public Response list_self(AgentQuery query) {
        // Any manager_id sent by the client is overwritten, so the query always carries the
        // current user's manager id.
        query.setManager_id(ThreadContext.getCurrentUser().getManagerId());
        return Response.success(agentService.searchAgentList(query));
    }

    @RequestMapping(value = "/info-all/{id}", method = RequestMethod.POST)
    @Login
    @Permission("000011")
    public Response info_all(@PathVariable Long id) {
        // Passes null as the manager id where info_self passes the caller's.
        return isExistsResponse(agentService.searchAgentInfo(id, null));
    }

    @RequestMapping(value = "/info-self/{id}", method = RequestMethod.POST)
    @Login
    @Permission("000019")
    public Response info_self(@PathVariable Long id) {
        Long managerId = ThreadContext.getManagerId();
        return isExistsResponse(agentService.searchAgentInfo(id, managerId));
    }

    @RequestMapping(value = "/create-all", method = RequestMethod.POST)
    @Login
    @Permission("000012")
    public Response create_all(@RequestBody @Validated(CreateProfile.class) AgentVO vo, BindingResult bindingResult) {
        return genericCreateAgent(vo, bindingResult);
    }

    @RequestMapping(value = "/create-self", method = RequestMethod.POST)
    @Login
    @Permission("000020")
    public Response create_self(@RequestBody @Validated(CreateProfile.class) AgentVO vo, BindingResult bindingResult) {
        return genericCreateAgent(vo, bindingResult);
    }

    private Response genericCreateAgent(AgentVO vo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            // Only the first error's default message is returned, so when two fields fail the
            // reply still holds one message.
            return resp(bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        return resp(agentService.createAgent(vo));
    }

    @RequestMapping(value = "/update-all", method = RequestMethod.POST)
    @Login
    @Permission("000013")
    public Response update_all(@RequestBody @Validated(UpdateProfile.class) AgentVO vo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return resp(bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        return resp(agentService.updateAgent(vo));
    }

    @RequestMapping(value = "/update-self", method = RequestMethod.POST)
    @Login
    @Permission("000021")
    public Response update_self(@RequestBody @Validated(UpdateProfile.class) AgentVO vo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return resp(bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        // Validation runs before the ownership lookup, so an invalid body never reaches the
        // service.
        if (!isOwnAgent(vo.getId())) {
            return resp("运营商不存在");
        }
        return resp(agentService.updateAgent(vo));
    }

    private boolean isOwnAgent(Long id) {
        // A null id short-circuits to false without a lookup; otherwise the agent counts as own
        // when searchAgentInfo finds it under the caller's manager id.
        return id != null && agentService.searchAgentInfo(id, ThreadContext.getManagerId()) != null;
    }

    @RequestMapping(value = "/delete-all/{id}", method = RequestMethod.POST)
	@Login
	@Permission("000014")
	public Response deleteAll(@PathVariable long id) {
		return resp(agentService.delete(id));
	}
    
    @RequestMapping(value = "/delete-self/{id}", method = RequestMethod.POST)
	@Login
	@Permission("000022")
	public Response deleteSelf(@PathVariable long id) {
		// Deletion goes ahead only if the agent is found under the caller's manager id; otherwise
		// the fixed not-found message is returned.
		if (!isOwnAgent(id)) {
			return resp("运营商不存在");
		}
		return resp(agentService.delete(id));
	}

    @RequestMapping(value = "/submit-audit-all/{id}", method = RequestMethod.POST)
    @Login
    @Permission("000016")
    public Response submitAuditAll(@PathVariable Long id) {
        return resp(agentService.submitAudit(id));
    }
    
    @RequestMapping(value = "/submit-audit-self/{id}", method = RequestMethod.POST)
    @Login
    @Permission("000023")
    public Response submitAuditSelf(@PathVariable Long id) {
        // The same ownership check as for delete guards the audit submission.
        if (!isOwnAgent(id)) {
            return resp("运营商不存在");
        }
        return resp(agentService.submitAudit(id));
    }
    
    @RequestMapping(value = "/audit-all", method = RequestMethod.POST)
    @Login
    @Permission("000017")
    public Response auditAll(@RequestParam Long id, @RequestParam Integer pass) {
        // Only a pass of 1 approves; 0, 2 or any other value calls audit with false. Both
        // parameters are required by @RequestParam, so a request missing either is rejected before
        // this runs.
        return resp(agentService.audit(id, pass == 1));
    }
}
