/*
 * Serves the /alipay-apply HTTP endpoints for listing, viewing, auditing, deleting, saving and
 * submitting Alipay merchant shop applications, along with lookups for cities, categories, shop
 * types and ISV entries. Scoped endpoints take the caller's agent id and manager id from the
 * session through BaseController. Each endpoint builds a query condition or command from that
 * scope and the request. Reads go to AliPayMerchantQuery; writes go to AliPayMerchantApplication
 * or MerchantApplication, and the result is wrapped in a Response. Role-specific variants share
 * the private helpers getAliPayMerchantList and getShopInfo and differ only in the scope ids, role
 * type and role code they pass; the sub-auditor write endpoints first check ownership through
 * MerchantQuery.
 */
package com.brivitra.agent.qrcodepay.sign.web.controller;

import com.alibaba.fastjson.JSONObject;
import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.agent.base.web.common.PageUtils;
import com.brivitra.agent.base.web.common.ResponseUtils;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.base.web.response.Response;
import com.brivitra.agent.promote.ddd.application.MerchantApplication;
import com.brivitra.agent.promote.ddd.application.command.ConfigProraraLimitCommand;
import com.brivitra.agent.promote.ddd.domain.exception.MerchantNoExitException;
import com.brivitra.agent.promote.ddd.query.MerchantQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.application.AliPayMerchantApplication;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.AgentAuditAliPayMerchantCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.AliUpdateOpenShopStatusCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.AuditAliPayMerchantCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.DeleteAliPayMerchantCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.RefreshOpenShopStatusCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SaveAliShopCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitAliShopCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.model.AliPayMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.service.exception.AliPayMerchantNotExistException;
import com.brivitra.agent.qrcodepay.sign.ddd.query.AliPayMerchantQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.AliPayAgentQueryMerchantCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.AliPayMerchantQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.AliCategoryDetailInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.AliISVDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.AliPayMerchantInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.AliPayMerchantListDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.MerchantRegionInfoDTO;
import com.brivitra.agent.qrcodepay.sign.web.request.AliOpenShopCallBackRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.AliPayISVAgentAuditRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.AliPayISVAuditRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.AliPayISVQueryRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.AliShopInfoRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.ConfigAliProraraLimitRequest;
import com.brivitra.agent.qrcodepay.sign.web.response.AliCategoryDetailInfoResponse;
import com.brivitra.agent.qrcodepay.sign.web.response.AliISVResponse;
import com.brivitra.agent.qrcodepay.sign.web.response.AliPayMerchantInfoResponse;
import com.brivitra.agent.qrcodepay.sign.web.response.AliPayMerchantListResponse;
import com.brivitra.agent.qrcodepay.sign.web.response.MerchantRegionInfoResponse;
import com.brivitra.commons.request.Page;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/alipay-apply")
public class SignAliPayMerchantController extends BaseController {

    /**
     * Used only by the Alipay audit callback, to record the raw notification parameters before
     * they are acted on.
     */
    private static final Logger log = LoggerFactory.getLogger(SignAliPayMerchantController.class);

    /**
     * Read side for application lists, details and region, category, shop-type and ISV lookups.
     */
    @Autowired
    private AliPayMerchantQuery aliPayMerchantQuery;

    /**
     * Write side for audits, deletions, shop info saves, submissions to Alipay and open-shop
     * status updates.
     */
    @Autowired
    private AliPayMerchantApplication aliPayMerchantApplication;

    /**
     * Only used to set a merchant's Alipay prorata limit, from both the plain and the sub-auditor
     * endpoint.
     */
    @Autowired
    private MerchantApplication merchantApplication;

    /**
     * Only used by the sub-auditor write endpoints, to confirm that a merchant id falls under the
     * caller's agent before anything is changed.
     */
    @Autowired
    private MerchantQuery merchantQuery;

    @RequestMapping(value = "/search", produces = "application/json")
    @Login
    @Permissions({"1303"})
    public Response search(@RequestBody AliPayISVQueryRequest params) {
        // Unscoped listing: agent and manager ids are null and role type "1" is passed, so each
        // row's status text comes from the service-side label.
        return getAliPayMerchantList(params, null, null, "1", null);
    }

    @RequestMapping(value = "/agent-search", produces = "application/json")
    @Login
    @Permissions({"1306"})
    public Response agentSearchAliPayMerchant(HttpSession session, @RequestBody AliPayISVQueryRequest params) {
        // The listing is restricted to this agent's applications; role type "2" makes the status
        // text use the agent-side label.
        Long agentId = this.getUser(session).getAgentId();
        return getAliPayMerchantList(params, agentId, null, "2", 1);
    }

    @RequestMapping(value = "/agent-alipay", produces = "application/json")
    @Login
    @Permissions({"1610"})
    public Response agentAlipaySearch(HttpSession session, @RequestBody AliPayISVQueryRequest params) {
        this.getUser(session).getAgentId();
        // Scopes by the session's manager id instead of the agent id, and passes role code 2 where
        // agent-search passes 1.
        Long managerId = getManagerId(session);
        return getAliPayMerchantList(params, null, managerId, "2", 2);
    }

    /**
     * Copies the request's paging and filters into one condition, runs the paged search, and maps
     * each row to a response whose status text depends on roleType; the null/non-null scope ids
     * decide which applications the query may return.
     */
    private Response getAliPayMerchantList(AliPayISVQueryRequest params, Long agentId, Long managerId, String roleType, Integer roleCode){
        Page page = params.getPage();
        AliPayMerchantQueryCondition condition = new AliPayMerchantQueryCondition();
        PageUtils.copyPage(condition, page);
        condition.setMerchantName(params.getMerchantName());
        condition.setAgentName(params.getAgentName());
        condition.setSubAgentName(params.getSubAgentName());
        condition.setIsvName(params.getIsvName());
        condition.setAgentId(agentId);
        condition.setManagerId(managerId);
        condition.setSignStatusList(params.getSignStatusList());
        condition.setRoleCode(roleCode);
        condition.setSubAgentId(params.getSubAgentId());
        // Both null and -1 mean "no open-shop filter", so the condition's field stays unset; for
        // example, 2 filters on status 2, while -1 lists every status.
        if (params.getOpenShopStatus() != null && params.getOpenShopStatus() != -1) {
            condition.setOpenShopStatus(params.getOpenShopStatus());
        }
        condition.setRoleType(roleType);
        PagingResult<AliPayMerchantListDTO> result = aliPayMerchantQuery.searchForPage(condition);
        // Each DTO is converted to a list response, and the callback then fills in a readable sign
        // status text for that row.
        List<AliPayMerchantListResponse> dataList = BeanUtils.convertCollection(result.getItems(), AliPayMerchantListResponse.class, (info, resp) -> {
            // A code that getByCode cannot map yields null, and that row is returned with no
            // status text.
            AliPayMerchant.SignStatus signStatus = AliPayMerchant.SignStatus.getByCode(info.getSignStatus());
            if (signStatus != null) {
                // Role types "1" (search) and "3" (subAuditor-search) get the service-side text;
                // "2" and any other value get the agent-side text.
                if (!"1".equals(roleType) && !"3".equals(roleType)) {
                    resp.setSignStatusText(signStatus.getAgentStatus());
                } else {
                    resp.setSignStatusText(signStatus.getServiceStatus());
                }
            }
        });
        // Keeps the paging data from the original page and result, but the items are the converted
        // dataList instead of the raw DTOs.
        return ResponseUtils.successPage(page, result, "items", dataList);
    }

    @RequestMapping(value = "/search-sub-agent", produces = "application/json")
    @Login
    @Permissions({"1510"})
    public Response searchSubAgent(HttpSession httpSession, @RequestBody AliPayISVQueryRequest params) {
        Page page = params.getPage();
        AliPayMerchantQueryCondition condition = new AliPayMerchantQueryCondition();
        PageUtils.copyPage(condition, page);
        condition.setMerchantName(params.getMerchantName());
        condition.setAgentName(params.getAgentName());
        // The agent scope is only applied when a session object is present; without it, the
        // condition has no agent id.
        if (httpSession != null) {
            condition.setAgentId(this.getUser(httpSession).getAgentId());
        }
        condition.setSignStatusList(params.getSignStatusList());
        if (params.getOpenShopStatus() != null && params.getOpenShopStatus() != -1) {
            condition.setOpenShopStatus(params.getOpenShopStatus());
        }
        PagingResult<AliPayMerchantListDTO> result = aliPayMerchantQuery.searchSubAgentAliPayMerchantForPage(condition);
        // Unlike the shared helper, this listing always uses the agent-side status text.
        List<AliPayMerchantListResponse> dataList = BeanUtils.convertCollection(result.getItems(), AliPayMerchantListResponse.class, (info, resp) -> {
            AliPayMerchant.SignStatus signStatus = AliPayMerchant.SignStatus.getByCode(info.getSignStatus());
            if (signStatus != null) {
                resp.setSignStatusText(signStatus.getAgentStatus());
            }
        });
        return ResponseUtils.successPage(page, result, "items", dataList);
    }

    @RequestMapping(value = "/info", produces = "application/json")
    @Login
    @Permissions({"1305"})
    public Response searchShopInfo(long id) {
        // No agent or manager id is set on the condition, so the lookup goes by id alone.
        return getShopInfo(id, null, null);
    }

    @RequestMapping(value = "/agent-info", produces = "application/json")
    @Login
    @Permissions({"1308"})
    public Response searchShopInfoAgent(long id, HttpSession httpSession) throws Exception {
        // Adds the session's agent id to the condition, so the detail lookup is limited to that
        // agent.
        Long agentId = this.getUser(httpSession).getAgentId();
        return getShopInfo(id, agentId, null);
    }

    @RequestMapping(value = "/agent-manager-info", produces = "application/json")
    @Login
    @Permissions({"1611"})
    public Response searchShopInfoManagerAgent(long id, HttpSession httpSession) throws Exception {
        Long agentId = this.getUser(httpSession).getAgentId();
        // Passes both agent and manager ids, so the lookup is narrowed by both.
        Long managerId = getManagerId(httpSession);
        return getShopInfo(id, agentId, managerId);
    }

    @RequestMapping(value = "/sub-agent-info", produces = "application/json")
    @Login
    @Permissions({"1511"})
    public Response searchSubAgentDetail(HttpSession httpSession, long id) {
        Long agentId = this.getUser(httpSession).getAgentId();
        Long managerId = this.getManagerId(httpSession);
        // Reuses the agent-and-manager lookup, then takes its data out and re-wraps it under the
        // key "agentAliPayMerchant" to give this endpoint its own response shape.
        Response response = getShopInfo(id, agentId, managerId);
        return ResponseUtils.success("agentAliPayMerchant", response.getData());
    }

    /**
     * Scope fields are only set when non-null, so a null agent or manager id leaves that part of
     * the condition at its default.
     */
    private Response getShopInfo(long id, Long agentId, Long managerId){
        AliPayAgentQueryMerchantCondition condition = new AliPayAgentQueryMerchantCondition();
        condition.setId(id);
        if(agentId != null){
            condition.setAgentId(agentId);
        }
        if(managerId != null){
            condition.setManagerId(managerId);
        }
        AliPayMerchantInfoDTO dto = aliPayMerchantQuery.searchInfoById(condition);
        AliPayMerchantInfoResponse data = new AliPayMerchantInfoResponse();
        // The fully qualified name is needed because the imported project BeanUtils has the same
        // simple name. Spring's copier moves matching properties by name from the DTO to the
        // response.
        org.springframework.beans.BeanUtils.copyProperties(dto, data);
        return ResponseUtils.success(data);
    }


    @RequestMapping(value = "/city-code", produces = "application/json")
    @Login
    public Response getCityCode(Integer pId) {
        // A missing parent id returns an empty success instead of an error.
        if (pId != null) {
            List<MerchantRegionInfoDTO> dtoList = aliPayMerchantQuery.getCityCode(pId);
            // The per-item callback is empty, so nothing is added beyond the converter's own
            // mapping.
            List<MerchantRegionInfoResponse> dataList = BeanUtils.convertCollection(dtoList, MerchantRegionInfoResponse.class, (info, resp) -> {
            });
            return ResponseUtils.success(dataList);
        }
        return ResponseUtils.success();
    }

    @RequestMapping(value = "/city-name", produces = "application/json")
    @Login
    public Response getCityName(String id) {
        // A null or empty id returns an empty success. A non-numeric id makes Integer.valueOf
        // throw NumberFormatException before the query runs.
        if (StringUtils.isNotEmpty(id)) {
            Integer cityCode = Integer.valueOf(id);
            String name = aliPayMerchantQuery.getCityName(cityCode);
            return ResponseUtils.success(name);
        }
        return ResponseUtils.success();
    }

    @RequestMapping(value = "/cate-name", produces = "application/json")
    @Login
    public Response getCategoryName(String cateValue) {
        // Unlike the other lookups, an empty category value returns a failed Response with an
        // error message, not an empty success.
        if (StringUtils.isNotEmpty(cateValue)) {
            String name = aliPayMerchantQuery.getCategoryName(cateValue);
            return ResponseUtils.success(name);
        }
        Response response = new Response(false);
        response.setErr_msg("类目ID为空");
        return response;
    }

    @RequestMapping(value = "/get-cate-detail", produces = "application/json")
    @Login
    public Response getCateDetail(String id) {
        // A null or empty id returns an empty success, and no detail lookup is made.
        if (StringUtils.isNotEmpty(id)) {
            AliCategoryDetailInfoDTO dto = aliPayMerchantQuery.getCateDetail(id);
            AliCategoryDetailInfoResponse data = new AliCategoryDetailInfoResponse();
            org.springframework.beans.BeanUtils.copyProperties(dto, data);
            return ResponseUtils.success(data);
        }
        return ResponseUtils.success();
    }

    @RequestMapping(value = "/shop-type", produces = "application/json")
    @Login
    public Response getShopType(Long pId) {
        // A missing parent id returns an empty success; otherwise the child shop types of that
        // parent are listed.
        if (pId != null) {
            List<AliCategoryDetailInfoDTO> dtoList = aliPayMerchantQuery.getShopType(pId);
            List<AliCategoryDetailInfoResponse> dataList = BeanUtils.convertCollection(dtoList, AliCategoryDetailInfoResponse.class, (info, resp) -> {
            });
            return ResponseUtils.success(dataList);
        }
        return ResponseUtils.success();
    }

    @RequestMapping(value = "/get-isv", produces = "application/json")
    @Login
    public Response getIsv() {
        // Takes no parameters and returns the whole ISV list from the query, converted item by
        // item.
        List<AliISVDTO> dtoList = aliPayMerchantQuery.getISV();
        List<AliISVResponse> dataList = BeanUtils.convertCollection(dtoList, AliISVResponse.class, (info, resp) -> {
        });
        return ResponseUtils.success(dataList);
    }

    @RequestMapping(value = "/audit", produces = "application/json")
    @Login
    @Permissions({"1304"})
    public Response auditAliMerchantAll(HttpSession httpSession, @RequestBody AliPayISVAuditRequest params) {
        // The session's manager id is recorded on the command together with the request's merchant
        // id, flag and ISV id; the flag is passed through unchanged.
        AuditAliPayMerchantCommand command = new AuditAliPayMerchantCommand(params.getMerchantId(), getManagerId(httpSession), params.getFlag(),
            params.getAliIsvId());
        aliPayMerchantApplication.audit(command);
        return ResponseUtils.success();
    }

    @RequestMapping(value = "/submit", produces = "application/json")
    @Login
    @Permissions({"1307"})
    public Response agentSubmit(HttpSession httpSession, @RequestBody AliPayISVAgentAuditRequest params) {
        // Builds the same command with the session's manager id and calls agentAudit;
        // manager-submit does exactly the same under a different permission.
        AgentAuditAliPayMerchantCommand command = new AgentAuditAliPayMerchantCommand(params.getMerchantId(), getManagerId(httpSession));
        aliPayMerchantApplication.agentAudit(command);

        return ResponseUtils.success();
    }

    @RequestMapping(value = "/manager-submit", produces = "application/json")
    @Login
    @Permissions({"1612"})
    public Response agentManagerSubmit(HttpSession httpSession, @RequestBody AliPayISVAgentAuditRequest params) {
        // Identical to /submit apart from the permission code, so both routes reach the same
        // agentAudit path.
        AgentAuditAliPayMerchantCommand command = new AgentAuditAliPayMerchantCommand(params.getMerchantId(), getManagerId(httpSession));
        aliPayMerchantApplication.agentAudit(command);

        return ResponseUtils.success();
    }

    @RequestMapping(value = "/setAliprorata", produces = "application/json")
    @Login
    @Permissions({"1313"})
    public Response setprorata(@Validated ConfigAliProraraLimitRequest params) {
        ConfigProraraLimitCommand command = new ConfigProraraLimitCommand(params.getId(), params.getAliProraraLimit());
        merchantApplication.configAliProraraLimit(command);
        return ResponseUtils.success();
    }

    @RequestMapping(value = "/delete-all", produces = "application/json")
    @Login
    @Permissions("1318")
    public Response deleteApplyAll(long id) {
        // Both scope ids are null, so deletion goes by id alone through the unscoped delete path.
        DeleteAliPayMerchantCommand command = new DeleteAliPayMerchantCommand(id,null,null);
        aliPayMerchantApplication.delete(command);
        return ResponseUtils.success();
    }

    @RequestMapping(value = "/delete-agent", produces = "application/json")
    @Login
    @Permissions("1317")
    public Response deleteApplyAgent(long id, HttpSession session) {
        // Passes the session's agent id and calls deleteByAgent, so the agent scope goes along
        // with the id.
        DeleteAliPayMerchantCommand command = new DeleteAliPayMerchantCommand(id, this.getUser(session).getAgentId(),null);
        aliPayMerchantApplication.deleteByAgent(command);
        return ResponseUtils.success();
    }

    @RequestMapping(value = "/delete-agent-manager", produces = "application/json")
    @Login
    @Permissions("1616")
    public Response deleteApplyAgentManager(long id, HttpSession session) {
        // Passes both agent and manager ids and calls deleteByAgentManager, the most narrowly
        // scoped delete.
        DeleteAliPayMerchantCommand command = new DeleteAliPayMerchantCommand(id, this.getUser(session).getAgentId(),getManagerId(session));
        aliPayMerchantApplication.deleteByAgentManager(command);
        return ResponseUtils.success();
    }

    @RequestMapping(value = "/save", produces = "application/json")
    @Login
    @Permissions({"1309"})
    public Response saveOpenShopInfo(@RequestBody AliShopInfoRequest params) {
        SaveAliShopCommand command = new SaveAliShopCommand();
        // Fields move from the request to the command by matching property name; a request
        // property the command lacks is not copied.
        org.springframework.beans.BeanUtils.copyProperties(params, command);
        aliPayMerchantApplication.saveAliShopInfo(command);
        return ResponseUtils.success();
    }

    @RequestMapping(value = "/manager-save", produces = "application/json")
    @Login
    @Permissions({"1613"})
    public Response saveOpenShopManagerInfo(@RequestBody AliShopInfoRequest params) {
        SaveAliShopCommand command = new SaveAliShopCommand();
        // Same save path and copy as /save, reached under a different permission.
        org.springframework.beans.BeanUtils.copyProperties(params, command);
        aliPayMerchantApplication.saveAliShopInfo(command);
        return ResponseUtils.success();
    }

    @RequestMapping(value = "/submit-ali", produces = "application/json")
    @Login
    @Permissions({"1310"})
    public Response aliOpenShopSubmit(long id) throws Exception {
        // The command carries only the application id; submitting the stored shop info to Alipay
        // is left to aliOpenShopSubmit.
        SubmitAliShopCommand command = new SubmitAliShopCommand(id);
        aliPayMerchantApplication.aliOpenShopSubmit(command);
        return ResponseUtils.success();
    }

    @RequestMapping(value = "/manager-submit-ali", produces = "application/json")
    @Login
    @Permissions({"1614"})
    public Response aliOpenShopManagerSubmit(long id) throws Exception {
        // Same submit path as /submit-ali, reached under a different permission.
        SubmitAliShopCommand command = new SubmitAliShopCommand(id);
        aliPayMerchantApplication.aliOpenShopSubmit(command);
        return ResponseUtils.success();
    }

    @RequestMapping(value = "/audit-state", produces = "application/json")
    public String getOpenShopState(HttpServletRequest request, AliOpenShopCallBackRequest params) {
        // The raw parameter map is logged as JSON next to the bound object, so values that did not
        // bind to a field still appear in the log.
        final Map parameterMap = request.getParameterMap();
        String str = JSONObject.toJSONString(parameterMap);
        log.info("支付宝回调参数:" + str);
        log.info("支付宝回调params:" + params.toString());
        // Shop id, audit status, apply id and result description are passed through as received to
        // the status update.
        AliUpdateOpenShopStatusCommand command = new AliUpdateOpenShopStatusCommand(params.getShop_id(),
            params.getAudit_status(), params.getApply_id(), params.getResult_desc());
        aliPayMerchantApplication.aliUpdateOpenShopStatus(command);
        // The literal "success" is returned once the update call returns; if the update throws,
        // this line is never reached.
        return "success";
    }

    @RequestMapping(value = "/agent-refresh-status", produces = "application/json")
    @Login
    @Permissions({"1312"})
    public Response getOpenShopStateActiveAgent(HttpSession session, long id) {
        // Refreshes the open-shop status with the agent scope through
        // refreshOpenShopStatusByAgent; subAuditor-refresh-status uses the same path.
        RefreshOpenShopStatusCommand command = new RefreshOpenShopStatusCommand(id, this.getUser(session).getAgentId(), null);
        aliPayMerchantApplication.refreshOpenShopStatusByAgent(command);
        return ResponseUtils.success();
    }

    @RequestMapping(value = "/agent-manager-refresh-status", produces = "application/json")
    @Login
    @Permissions({"1615"})
    public Response getOpenShopStateActiveAgentManager(long id, HttpSession session) {
        // Passes both agent and manager ids to the manager-scoped refresh.
        RefreshOpenShopStatusCommand command = new RefreshOpenShopStatusCommand(id, this.getUser(session).getAgentId(), getManagerId(session));
        aliPayMerchantApplication.refreshOpenShopStatusByAgentManager(command);
        return ResponseUtils.success();
    }

    @RequestMapping(value = "/refresh-status", produces = "application/json")
    @Login
    @Permissions({"1311"})
    public Response getOpenShopStateActive(long id) {
        // No scope ids; refreshes through the unscoped path.
        RefreshOpenShopStatusCommand command = new RefreshOpenShopStatusCommand(id, null, null);
        aliPayMerchantApplication.refreshOpenShopStatus(command);
        return ResponseUtils.success();
    }


    //*****************子审核员*********************
    @RequestMapping(value = "/subAuditor-search", produces = "application/json")
    @Login
    public Response subAuditorAlipaySearch(HttpSession session, @RequestBody AliPayISVQueryRequest request) {
        // Scoped to the caller's agent like agent-search, but role type "3" makes the rows use the
        // service-side status text, and the role code is null.
        Long agentId = getUser(session).getAgentId();
        return getAliPayMerchantList(request, agentId, null, "3", null);
    }

    @RequestMapping(value = "/subAuditor-audit", produces = "application/json")
    @Login
    public Response subAuditorAudit(HttpSession httpSession, @RequestBody AliPayISVAuditRequest params) {
        // 只能审核本代理商列表中的商户，范围与 subAuditor-search 相同
        if (merchantQuery.searchOwnMerchant(params.getMerchantId(), getUser(httpSession).getAgentId(), null) == null) {
            // The exception is thrown before any command is built, so a merchant that is not found
            // for this agent never reaches audit.
            throw new AliPayMerchantNotExistException();
        }
        // Once the ownership check passes, the audit is the same as /audit, with the session's
        // manager id on the command.
        AuditAliPayMerchantCommand command = new AuditAliPayMerchantCommand(params.getMerchantId(), getManagerId(httpSession), params.getFlag(),
                params.getAliIsvId());
        aliPayMerchantApplication.audit(command);
        return ResponseUtils.success();
    }

    @RequestMapping(value = "/subAuditor-info", produces = "application/json")
    @Login
    public Response searchShopInfoSubAuditor(long id, HttpSession httpSession) throws Exception {
        // Same agent-scoped detail lookup as agent-info.
        Long agentId = this.getUser(httpSession).getAgentId();
        return getShopInfo(id, agentId, null);
    }

    @RequestMapping(value = "/subAuditor-setAliprorata", produces = "application/json")
    @Login
    public Response subAuditorSetprorata(HttpSession httpSession, @Validated ConfigAliProraraLimitRequest params) {
        // 只能配置本代理商列表中的商户，范围与 subAuditor-search 相同
        if (merchantQuery.searchOwnMerchant(params.getId(), getUser(httpSession).getAgentId(), null) == null) {
            // A merchant that is not found for this agent ends the request here, before the limit
            // command is created.
            throw new MerchantNoExitException();
        }
        // Past the ownership check, the limit is written through the same MerchantApplication call
        // as /setAliprorata.
        ConfigProraraLimitCommand command = new ConfigProraraLimitCommand(params.getId(), params.getAliProraraLimit());
        merchantApplication.configAliProraraLimit(command);
        return ResponseUtils.success();
    }

    @RequestMapping(value = "/subAuditor-refresh-status", produces = "application/json")
    @Login
    public Response getOpenShopStateActiveSubAuditor(HttpSession session, long id) {
        // Builds the same agent-scoped refresh command as agent-refresh-status and goes through
        // the same refreshOpenShopStatusByAgent path.
        RefreshOpenShopStatusCommand command =
            new RefreshOpenShopStatusCommand(id, this.getUser(session).getAgentId(), null);
        aliPayMerchantApplication.refreshOpenShopStatusByAgent(command);
        return ResponseUtils.success();
    }
}
