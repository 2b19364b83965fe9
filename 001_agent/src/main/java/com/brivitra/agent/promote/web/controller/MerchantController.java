/*
 * Serves the merchant screens under /merchant as JSON endpoints, all behind @Login and all but the
 * name check behind a @Permissions code. List handlers build a MerchantCondition through
 * getMerchantCondition, sometimes narrow it with the manager id from the HTTP session, pass it to
 * one of the MerchantQuery search methods and wrap the page under the key "agentMerchantCommons".
 * The create and edit handlers copy the form into a command, overwrite owner fields from the
 * session and hand it to MerchantApplication, while enable, disable and password reset pass only
 * the id. Detail handlers look up one merchant by id, and the name check reads MerchantRepository
 * directly.
 */
package com.brivitra.agent.promote.web.controller;

import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.promote.ddd.application.MerchantApplication;
import com.brivitra.agent.promote.ddd.application.command.CreateMerchantCommand;
import com.brivitra.agent.promote.ddd.application.command.DisableMerchantCommand;
import com.brivitra.agent.promote.ddd.application.command.EnableMerchantCommand;
import com.brivitra.agent.promote.ddd.application.command.UpdateMerchantCommand;
import com.brivitra.agent.promote.ddd.dal.condition.MerchantCondition;
import com.brivitra.agent.promote.ddd.dal.dto.AgentInfoDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantDTO;
import com.brivitra.agent.promote.ddd.domain.model.Merchant;
import com.brivitra.agent.promote.ddd.domain.repository.MerchantRepository;
import com.brivitra.agent.promote.ddd.query.AgentInfoQuery;
import com.brivitra.agent.promote.ddd.query.MerchantQuery;
import com.brivitra.agent.promote.ddd.query.condition.AgentInfoCondition;
import com.brivitra.agent.promote.web.request.MerchantFormRequest;
import com.brivitra.agent.promote.web.request.MerchantNameCheckRequest;
import com.brivitra.agent.promote.web.request.MerchantQueryRequest;
import com.brivitra.agent.promote.web.response.MerchantNameCheckResponse;
import com.brivitra.commons.Check;
import com.brivitra.commons.PageUtils;
import com.brivitra.commons.UserLoginInfoResponse;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.commons.response.PageResponse;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/merchant")
public class MerchantController extends BaseController {

    /**
     * Receives every write: create, edit, enable, disable and password reset all go through this
     * application service.
     */
    @Autowired
    private MerchantApplication merchantApplication;
    /**
     * Used only by checkRepeat, which reads merchants by name without going through MerchantQuery.
     */
    @Autowired
    private MerchantRepository merchantRepository;
    /**
     * Backs the list and detail reads; each role-specific endpoint calls its own search method on
     * it.
     */
    @Autowired
    private MerchantQuery merchantQuery;
    /**
     * Consulted only when creating a merchant, to resolve the parent agent record.
     */
    @Autowired
    private AgentInfoQuery agentInfoQuery;

    /**
     * 代理商 查看所有下属商户列表
     */
    @RequestMapping(value = "/search-all", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("0209")
    public PageResponse searchForAll(@RequestBody @Validated MerchantQueryRequest request) {

        // No session value is added here, so the scope is set only by the request filters and
        // searchAllMerchantListForFacilitator.
        MerchantCondition condition = getMerchantCondition(request);
        PagingResult<MerchantDTO> pagingResult = merchantQuery.searchAllMerchantListForFacilitator(condition);
        // successPage joins the request's paging with the result's totals and puts the items under
        // "agentMerchantCommons", the key every list handler in this controller shares.
        return ResponseUtils.successPage(request.getPage(), pagingResult, "agentMerchantCommons", pagingResult.getItems());
    }

    /**
     * 代理商 查看名下商户列表
     */
    @RequestMapping(value = "/search-self-agent-all", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("0201")
    public PageResponse searchForAgent(HttpSession httpSession, @RequestBody @Validated MerchantQueryRequest request) {

        MerchantCondition condition = getMerchantCondition(request);
        // Set after the bean copy, so the session's manager id, not any value copied from the
        // request, is what reaches the query.
        condition.setManagerId(getManagerId(httpSession));
        // Sub-agent narrowing still comes from the request filter; only the manager id is fixed by
        // the session.
        condition.setSubAgentId(request.getAgentMerchantCommon().getSubAgentId());

        // Built exactly like searchForManager's condition, so the two endpoints differ only in
        // permission code and in calling the operator search instead of the manager search.
        PagingResult<MerchantDTO> pagingResult = merchantQuery.searchAllMerchantListForOperator(condition);

        return ResponseUtils.successPage(request.getPage(), pagingResult, "agentMerchantCommons", pagingResult.getItems());
    }

    /**
     * 查看名下商户列表
     */
    @RequestMapping(value = "/search-self", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("0205")
    public PageResponse searchForManager(HttpSession httpSession, @RequestBody @Validated MerchantQueryRequest request) {

        MerchantCondition condition = getMerchantCondition(request);
        condition.setManagerId(getManagerId(httpSession));
        condition.setSubAgentId(request.getAgentMerchantCommon().getSubAgentId());

        PagingResult<MerchantDTO> pagingResult = merchantQuery.searchAllMerchantListForManager(condition);

        return ResponseUtils.successPage(request.getPage(), pagingResult, "agentMerchantCommons", pagingResult.getItems());
    }


    /**
     * 商户 停用商户
     */
    @RequestMapping(value = "/cancel-all", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("0210")
    public Response merchantOFF(Long id) {

        // The id arrives as a plain request parameter rather than in a JSON body, and it is the
        // only field put on the command.
        DisableMerchantCommand command = new DisableMerchantCommand();
        command.setId(id);

        merchantApplication.disableMerchant(command);

        // success(null) carries no data; the caller only learns that disableMerchant returned
        // without throwing.
        return ResponseUtils.success(null);
    }

    /**
     * 商户 启用商户
     */
    @RequestMapping(value = "/uncancel-all", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("0217")
    public Response merchantON(Long id) {

        // Mirror of merchantOFF: only the id goes on the command and enableMerchant applies the
        // change.
        EnableMerchantCommand command = new EnableMerchantCommand();
        command.setId(id);

        merchantApplication.enableMerchant(command);

        return ResponseUtils.success(null);
    }


    /**
     * 商户 添加商户
     */
    @RequestMapping(value = "/create", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("0202")
    public Response add(HttpSession httpSession, @RequestBody @Validated MerchantFormRequest request) {

        CreateMerchantCommand command = new CreateMerchantCommand();
        // Form fields are copied first, so the agentId and managerId set just below replace any
        // values the client sent.
        BeanUtils.convertBean(request.getAgentMerchant(), command);

        // The logged-in user supplies both owner fields: its agent id, and its own id as the new
        // merchant's manager id.
        UserLoginInfoResponse managerCommon = getUser(httpSession);
        command.setAgentId(managerCommon.getAgentId());
        command.setManagerId(managerCommon.getId());

        AgentInfoCondition condition = new AgentInfoCondition();
        condition.setAgentId(managerCommon.getAgentId());
        // The agent's info record is fetched by agent id, and that record's own id, not the agent
        // id, becomes pAgentId; a null result makes getId throw.
        AgentInfoDTO agentInfoDTO = agentInfoQuery.getAgentInfoByAgentId(condition);
        command.setPAgentId(agentInfoDTO.getId());

        merchantApplication.createMerchant(command);

        return ResponseUtils.success();
    }

    /**
     * 代理商 修改名下的商户信息
     */
    @RequestMapping(value = "/edit-self-agent-all", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("0203")
    public Response editMerchantForAgent(HttpSession httpSession, @RequestBody @Validated MerchantFormRequest request) {

        UpdateMerchantCommand command = new UpdateMerchantCommand();
        BeanUtils.convertBean(request.getAgentMerchant(), command, null);
        // Assigned after the copy, so the session manager id wins over any managerId in the form.
        command.setManagerId(getManagerId(httpSession));

        // editMerchantBySelf receives a command built the same way; only the application method
        // called differs.
        merchantApplication.editMerchantForAgent(command);

        return ResponseUtils.success(null);
    }


    /**
     * 代理商 查看名下的商户信息
     */
    @RequestMapping(value = "/info-self-agent-all", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("0204")
    public Response findDetailForAgent(HttpSession httpSession, Long id) {
        MerchantCondition condition = new MerchantCondition();
        condition.setMerchantId(id);
        UserLoginInfoResponse managerCommon = getUser(httpSession);
        condition.setManagerId(managerCommon.getId());
        MerchantDTO merchantDTO = merchantQuery.searchMerchantForAgent(condition);
        // Detail responses here name the DTO "agentMchCommon"; the customer-service detail
        // endpoints below return it without a key.
        return ResponseUtils.success("agentMchCommon", merchantDTO);
    }

    /**
     * 查看名下的商户信息
     */
    @RequestMapping(value = "/info-self", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("0207")
    public Response findDetailForManager(HttpSession httpSession, Long id) {
        MerchantCondition condition = new MerchantCondition();
        condition.setManagerId(getManagerId(httpSession));
        condition.setMerchantId(id);
        MerchantDTO merchantDTO = merchantQuery.searchMerchantForManager(condition);
        return ResponseUtils.success("agentMchCommon", merchantDTO);
    }

    /**
     * 查看任意商户信息
     */
    @RequestMapping(value = "/info_all", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("0208")
    public Response findDetail(Long id) {
        MerchantCondition condition = new MerchantCondition();
        condition.setMerchantId(id);
        // No session value is added, so callers holding permission 0208 can look up any merchant
        // id.
        MerchantDTO merchantDTO = merchantQuery.searchMerchant(condition);
        return ResponseUtils.success("agentMchCommon", merchantDTO);
    }

    /**
     * 商户 编辑自己商户信息
     */
    @RequestMapping(value = "/edit-self", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("0206")
    public Response editMerchantBySelf(HttpSession httpSession, @RequestBody @Validated MerchantFormRequest request) {

        UpdateMerchantCommand command = new UpdateMerchantCommand();
        BeanUtils.convertBean(request.getAgentMerchant(), command, null);
        command.setManagerId(getManagerId(httpSession));

        merchantApplication.editMerchantBySelf(command);

        return ResponseUtils.success(null);
    }


    /**
     * 商户 查询信息封装
     */
    private MerchantCondition getMerchantCondition(MerchantQueryRequest request) {

        // A fresh condition is built per call: filter fields are copied from agentMerchantCommon,
        // then PageUtils.copyPage adds the paging, and callers add scope fields after it returns.
        MerchantCondition condition = new MerchantCondition();
        BeanUtils.convertBean(request.getAgentMerchantCommon(), condition, null);
        PageUtils.copyPage(condition, request.getPage());

        return condition;
    }

    /**
     * 高级客服查看所有商户列表
     */
    @RequestMapping(value = "/customer-service/search-all", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("0212")
    public Response customerServiceManager(@RequestBody MerchantQueryRequest request) {
        MerchantCondition condition = getMerchantCondition(request);
        // Same pipeline as searchForAll, but routed to the senior customer-service search and with
        // no session scoping.
        PagingResult<MerchantDTO> pagingResult = merchantQuery.searchAllMearchantListForCustomerServiceHign(condition);
        return ResponseUtils.successPage(request.getPage(), pagingResult, "agentMerchantCommons", pagingResult.getItems());
    }

    /**
     * 高级客服查看任意商户信息
     */
    @RequestMapping(value = "/customer-service/info-all", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("0213")
    public Response customerServiceManagerInfoAll(Long id) {
        // searchMerchantDetail takes the raw id instead of a condition, and the DTO is returned
        // without a named key.
        MerchantDTO merchantDTO = merchantQuery.searchMerchantDetail(id);
        return ResponseUtils.success(merchantDTO);
    }

    /**
     * 客服查看名下的商户列表
     */
    @RequestMapping(value = "/customer-service/search-self", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("0214")
    public Response customerService(HttpSession httpSession, @RequestBody MerchantQueryRequest request) {
        MerchantCondition condition = getMerchantCondition(request);
        Long managerId = getManagerId(httpSession);
        // Scoped by the session manager id alone; unlike the agent and manager lists, no
        // subAgentId is set.
        condition.setManagerId(managerId);

        PagingResult<MerchantDTO> pagingResult = merchantQuery.searchAllMearchantListForCustomerService(condition);
        return ResponseUtils.successPage(request.getPage(), pagingResult, "agentMerchantCommons", pagingResult.getItems());
    }


    /**
     * 客服查看名下的商户信息
     */
    @RequestMapping(value = "/customer-service/info-self", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("0215")
    public Response customerServiceInfoAll(HttpSession httpSession, Long id) {
        MerchantDTO merchantDTO = merchantQuery.searchMerchantDetail(id);
        // If the merchant exists but its customerServiceId differs from the caller's manager id,
        // say 9 against 7, the reply is the same "merchant does not exist" error a missing one
        // would get; a null lookup skips the check and returns success with no data.
        if (merchantDTO != null && !getManagerId(httpSession).equals(merchantDTO.getCustomerServiceId())) {
            return ResponseUtils.error("", "商户不存在");
        }
        return ResponseUtils.success(merchantDTO);
    }

    /**
     * 重置商户密码
     */
    @RequestMapping(value = "/reset-pass-mch", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("0219")
    public Response resetMerchantPassword(HttpSession httpSession, Long id, String password) {

        // Check.checkString decides whether the password is acceptable; on failure the request
        // ends here with the format message and resetPassword is never reached.
        if (!Check.checkString(password)) {
            return ResponseUtils.error("", "密码必须是6-16位字母+数字组合!");
        }

        merchantApplication.resetPassword(id, password);
        return ResponseUtils.success();
    }

    /**
     * 校验商户名称是否重复
     */
    @RequestMapping(value = "/check-repeat", produces = "application/json")
    @ResponseBody
    @Login
    public Response checkRepeat(@RequestBody @Validated MerchantNameCheckRequest request, BindingResult bindingResult) {
        // Because a BindingResult follows the @Validated body, validation failures do not throw;
        // they arrive here and only the first error's default message is returned.
        if (bindingResult.hasErrors()) {
            return ResponseUtils.error("", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        MerchantNameCheckResponse response = new MerchantNameCheckResponse();
        // false is the default; any merchant returned by fromName flips it to true, so an empty
        // list means the name is unused.
        response.setRepeat(false);
        List<Merchant> list = merchantRepository.fromName(request.getMerchantName());
        if (list.size() > 0) {
            response.setRepeat(true);
        }
        return ResponseUtils.success(response);
    }


}
