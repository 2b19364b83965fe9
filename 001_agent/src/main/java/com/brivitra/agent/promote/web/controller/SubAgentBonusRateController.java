/*
 * Serves HTTP endpoints that read and save a sub-agent's bonus rate, each in an "all" and a "self"
 * variant. The read endpoints pass the requested sub-agent id to SubAgentBonusRateQuery and wrap
 * the returned BigDecimal in a success Response. The save endpoints unpack a validated
 * AgentBonusRateRequest body and hand its agent id and rate to SubAgentApplication. The "self"
 * variants also pass the manager id read from the HTTP session. Every endpoint requires @Login and
 * its own @Permissions code.
 */
package com.brivitra.agent.promote.web.controller;

import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.promote.ddd.application.SubAgentApplication;
import com.brivitra.agent.promote.ddd.query.SubAgentBonusRateQuery;
import com.brivitra.agent.promote.web.request.AgentBonusRateRequest;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;

import java.math.BigDecimal;

import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 渠道商分成比例控制器
 */
@RequestMapping("/sub-agent-bonus-rate")
@RestController
public class SubAgentBonusRateController extends BaseController {

    private final SubAgentBonusRateQuery subAgentBonusRateQuery;

    private final SubAgentApplication subAgentApplication;

    /**
     * Both collaborators are injected through the constructor into final fields, which are the
     * only state this controller keeps.
     */
    @Autowired
    public SubAgentBonusRateController(SubAgentBonusRateQuery subAgentBonusRateQuery, SubAgentApplication subAgentApplication) {
        this.subAgentBonusRateQuery = subAgentBonusRateQuery;
        this.subAgentApplication = subAgentApplication;
    }

    @Login
    @Permissions("0313")
    @RequestMapping(value = "/search-sub-agent-bonus-rate-all", produces = "application/json")
    public Response searchSubAgentBonusRateAll(@RequestParam Long subAgentId) {
        // subAgentId is a required request parameter, so Spring rejects a request that omits it
        // before this line runs.
        BigDecimal bonusRate = subAgentBonusRateQuery.queryBySubAgentIdForAll(subAgentId);
        return ResponseUtils.success(bonusRate);
    }

    @Login
    @Permissions("0314")
    @RequestMapping(value = "/search-sub-agent-bonus-rate-self", produces = "application/json")
    public Response searchSubAgentBonusRateSelf(HttpSession session, @RequestParam Long subAgentId) {
        // The manager id comes from the session, not from request parameters, and is passed ahead
        // of the requested sub-agent id.
        Long managerId = getManagerId(session);
        BigDecimal bonusRate = subAgentBonusRateQuery.queryBySubAgentIdForSelf(managerId, subAgentId);
        return ResponseUtils.success(bonusRate);
    }

    @Login
    @Permissions("0315")
    @RequestMapping(value = "/save-sub-agent-bonus-rate-all", produces = "application/json")
    public Response saveSubAgentBonusRateAll(@Validated @RequestBody AgentBonusRateRequest param) {
        // @Validated applies the request's constraints during binding, so a body that fails them
        // is rejected before these getters run; agentId and bonusRate are passed on unchanged.
        Long agentId = param.getAgentId();
        BigDecimal bonusRate = param.getBonusRate();
        subAgentApplication.saveSubAgentBonusRateForAll(agentId, bonusRate);
        return ResponseUtils.success();
    }

    @Login
    @Permissions("0316")
    @RequestMapping(value = "/save-sub-agent-bonus-rate-self", produces = "application/json")
    public Response saveSubAgentBonusRateSelf(HttpSession session, @Validated @RequestBody AgentBonusRateRequest param) {
        // Same as the all-variant save, except that the session's manager id is passed as the
        // first argument.
        Long managerId = getManagerId(session);
        Long agentId = param.getAgentId();
        BigDecimal bonusRate = param.getBonusRate();
        subAgentApplication.saveSubAgentBonusRateForSelf(managerId, agentId, bonusRate);
        return ResponseUtils.success();
    }

}
