/*
 * Serves HTTP endpoints that read and save BigDecimal bonus rates: reads go through
 * AgentBonusRateQuery and writes go through AgentApplication. Every endpoint requires login and
 * its own permission code. The "all" endpoints take the agent id straight from the request. The
 * "self" and default endpoints take the manager id from the session through the inherited
 * getManagerId. The controller keeps no state beyond its two injected collaborators.
 */
package com.brivitra.agent.promote.web.controller;

import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.promote.ddd.application.AgentApplication;
import com.brivitra.agent.promote.ddd.query.AgentBonusRateQuery;
import com.brivitra.agent.promote.web.request.AgentBonusRateRequest;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;

import java.math.BigDecimal;

import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 代理商分成比例 前端控制器
 * </p>
 *
 */
@RequestMapping(value = "/agent-bonus-rate", produces = MediaType.APPLICATION_JSON_VALUE)
@RestController
public class AgentBonusRateController extends BaseController {

    private final AgentBonusRateQuery agentBonusRateQuery;

    private final AgentApplication agentApplication;

    /**
     * Constructor injection sets both final fields once, so a single controller instance can serve
     * concurrent requests without shared mutable state.
     */
    @Autowired
    public AgentBonusRateController(AgentBonusRateQuery agentBonusRateQuery,
                                    AgentApplication agentApplication) {
        this.agentBonusRateQuery = agentBonusRateQuery;
        this.agentApplication = agentApplication;
    }

    /**
     * 查询默认分成比例
     */
    @Login
    @Permissions(value = "0307")
    @RequestMapping(value = "/search-default", produces = MediaType.APPLICATION_JSON_VALUE)
    public Response searchDefaultBonusRate(HttpSession session) {
        // The default rate is the same for-all lookup that searchAgentBonusRateAll uses, but keyed
        // by the logged-in manager's own id instead of a requested agent id.
        Long userAgentId = getManagerId(session);
        BigDecimal bonusRate = agentBonusRateQuery.queryByAgentIdForAll(userAgentId);

        return ResponseUtils.success(bonusRate);
    }

    /**
     * 保存默认分成比例
     */
    @Login
    @Permissions(value = "0308")
    @RequestMapping(value = "/save-default-bonus-rate", produces = MediaType.APPLICATION_JSON_VALUE)
    public Response saveDefaultBonusRate(HttpSession session, @Validated @RequestBody AgentBonusRateRequest param) {
        // The rate is saved against the session's manager id, so any agentId sent in the body is
        // not used here.
        Long agentId = getManagerId(session);
        BigDecimal bonusRate = param.getBonusRate();

        // The call is void and the endpoint answers with an empty success; a failure surfaces only
        // as an exception from the application layer.
        agentApplication.saveDefaultBonusRate(agentId, bonusRate);

        return ResponseUtils.success();
    }

    /**
     * 查询代理商（全）分成比例
     */
    @Login
    @Permissions(value = "0309")
    @RequestMapping(value = "/search-agent-bonus-rate-all", produces = MediaType.APPLICATION_JSON_VALUE)
    public Response searchAgentBonusRateAll(@RequestParam Long agentId) {

        // The agent id comes only from the query string and no session id is passed, unlike the
        // self variant below.
        BigDecimal bonusRate = agentBonusRateQuery.queryByAgentIdForAll(agentId);

        return ResponseUtils.success(bonusRate);
    }

    /**
     * 查询代理商（自身）分成比例
     */
    @Login
    @Permissions(value = "0310")
    @RequestMapping(value = "/search-agent-bonus-rate-self", produces = MediaType.APPLICATION_JSON_VALUE)
    public Response searchAgentBonusRateSelf(HttpSession session, @RequestParam Long agentId) {
        Long managerId = getManagerId(session);
        // Both ids go to the query, session manager id first and requested agent id second, so the
        // result depends on who is asking as well as which agent is asked about.
        BigDecimal bonusRate = agentBonusRateQuery.queryByAgentIdForSelf(managerId, agentId);

        return ResponseUtils.success(bonusRate);
    }

    /**
     * 运营商修改代理商分成比例
     * 代理商（全）分成比例保存
     */
    @Login
    @Permissions(value = "0311")
    @RequestMapping(value = "/save-agent-bonus-rate-all", produces = MediaType.APPLICATION_JSON_VALUE)
    public Response saveAgentBonusRateAll(@Validated @RequestBody AgentBonusRateRequest param) {
        // Both the target agent and the new rate come from the validated body; the session is not
        // consulted.
        Long agentId = param.getAgentId();
        BigDecimal bonusRate = param.getBonusRate();

        agentApplication.saveAgentBonusRateAll(
                agentId, bonusRate
        );

        return ResponseUtils.success();
    }

    /**
     * 运营商修改代理商分成比例
     * 代理商（自身）分成比例保存
     */
    @Login
    @Permissions("0312")
    @RequestMapping(value = "/save-agent-bonus-rate-self", produces = MediaType.APPLICATION_JSON_VALUE)
    public Response saveAgentBonusRateSelf(HttpSession session, @Validated @RequestBody AgentBonusRateRequest param) {
        // The manager id comes from the session while the target agent comes from the body, so the
        // same body saved by two managers is written under two different manager ids.
        Long managerId = getManagerId(session);

        Long agentId = param.getAgentId();
        BigDecimal bonusRate = param.getBonusRate();

        agentApplication.saveAgentBonusRateSelf(managerId, agentId, bonusRate);

        return ResponseUtils.success();
    }

}
