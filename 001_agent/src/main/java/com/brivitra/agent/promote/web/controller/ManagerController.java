/*
 * Serves the salesperson (manager) administration endpoints under /manager. Each endpoint requires
 * a login and its own permission code. Most of them first resolve the calling manager from the
 * session and look up their record to find the agent they belong to, which then scopes searches
 * and creation. Reads go through ManagerQuery, and every change goes through ManagerApplication.
 * Private helpers turn query DTOs into response objects and map role codes to a numeric position
 * and label. The cancel flow needs a particular order: the cancel-info endpoints list the items
 * still owned, /move reassigns them, and only then does /cancel succeed.
 */
package com.brivitra.agent.promote.web.controller;

import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.common.exception.ManagerPleaseShiftException;
import com.brivitra.agent.promote.ddd.application.ManagerApplication;
import com.brivitra.agent.promote.ddd.application.command.CreateManagerCommand;
import com.brivitra.agent.promote.ddd.application.command.EditManagerCommand;
import com.brivitra.agent.promote.ddd.dal.condition.ManagerCondition;
import com.brivitra.agent.promote.ddd.dal.condition.ManagerSearchAgentCondition;
import com.brivitra.agent.promote.ddd.dal.condition.ManagerSearchMerchantCondition;
import com.brivitra.agent.promote.ddd.dal.dto.ManagerInfoDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ManagerSearchAgentDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ManagerSearchMerchantDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ManagerShiftListDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ManagetListTransformDTO;
import com.brivitra.agent.promote.ddd.domain.model.Level;
import com.brivitra.agent.promote.ddd.domain.model.Position;
import com.brivitra.agent.promote.ddd.domain.model.PromoteStatus;
import com.brivitra.agent.promote.ddd.domain.service.dto.ShiftList;
import com.brivitra.agent.promote.ddd.domain.service.exception.ManagerNoExitException;
import com.brivitra.agent.promote.ddd.query.ManagerQuery;
import com.brivitra.agent.promote.web.controller.exception.ManagerNoRoleException;
import com.brivitra.agent.promote.web.request.AgentQueryByManagerRequest;
import com.brivitra.agent.promote.web.request.ManagerCreateFormRequest;
import com.brivitra.agent.promote.web.request.ManagerEditFormRequest;
import com.brivitra.agent.promote.web.request.ManagerQueryRequest;
import com.brivitra.agent.promote.web.request.MerchantQueryByManagerRequest;
import com.brivitra.agent.promote.web.response.AgentQueryByManagerResponse;
import com.brivitra.agent.promote.web.response.ManagerInfoResponse;
import com.brivitra.agent.promote.web.response.ManagerResponse;
import com.brivitra.agent.promote.web.response.ManagerShiftResponse;
import com.brivitra.agent.promote.web.response.MerchantQueryByManagerResponse;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.commons.request.Page;
import com.brivitra.commons.response.PageResponse;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpSession;

import net.sf.json.JSONArray;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 业务员管理
 *
 */
@RestController
@RequestMapping(value = "/manager")
public class ManagerController extends BaseController {

    /**
     * Read side: every lookup, paged search and ownership list in this controller comes from here.
     */
    @Autowired
    private ManagerQuery managerQuery;

    /**
     * Write side: create, edit, enable, disable, password reset and ownership transfer are all
     * delegated here.
     */
    @Autowired
    private ManagerApplication managerApplication;

    /**
     * This endpoint and the two below run the same search for the session's manager and differ
     * only in URL and permission code, so a change to the listing logic affects all three.
     */
    @RequestMapping(value = "/manager-self-agent-all-list", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions(value = "0301")
    public PageResponse searchListAll(HttpSession session,@RequestBody ManagerQueryRequest managerQueryRequest){
        // getManagerId comes from BaseController and gives the id of the logged-in manager, whose
        // agent scopes the list.
        return searchitsManagerList(managerQueryRequest,getManagerId(session));
    }

    @RequestMapping(value = "/manager-self-agent-all-list-f", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions(value = "0310")
    public PageResponse searchAgentListAll(HttpSession session,@RequestBody ManagerQueryRequest managerQueryRequest){
        return searchitsManagerList(managerQueryRequest,getManagerId(session));
    }

    @RequestMapping(value = "/manager-self-agent-all-list-sf", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions(value = "0313")
    public PageResponse searchSubAgentListAll(HttpSession session,@RequestBody ManagerQueryRequest managerQueryRequest){
        return searchitsManagerList(managerQueryRequest,getManagerId(session));
    }

    /**
     * 查询当前管理员所属代理商下的业务员列表
     *
     * @param managerQueryRequest
     * @param managerId
     * @return
     */
    private PageResponse searchitsManagerList(ManagerQueryRequest managerQueryRequest,Long managerId) {
        // The caller's own record supplies the agent id used to scope the search; if the caller
        // has no record, an empty page is returned rather than an error.
        ManagerInfoDTO managerInfoDTO = managerQuery.getManagerInfoByManagerId(managerId);
        if (managerInfoDTO == null) {
            return ResponseUtils.successEmptyPage();
        }
        // A missing body or missing filter block is replaced by empty objects, so every filter
        // field is then null and the search runs unfiltered.
        managerQueryRequest =null==managerQueryRequest ? new ManagerQueryRequest() : managerQueryRequest;
        ManagerQueryRequest.AgentManagerCommon agentManagerCommon = null == managerQueryRequest.getAgentManagerCommon() ? new ManagerQueryRequest.AgentManagerCommon() : managerQueryRequest.getAgentManagerCommon();
        Page page = managerQueryRequest.getPage();
        ManagerCondition managerCondition = new ManagerCondition();
        managerCondition.setStatus(agentManagerCommon.getStatus());
        managerCondition.setManagerName(agentManagerCommon.getName());
        managerCondition.setSex(agentManagerCommon.getSex());
        managerCondition.setMobilePhone(agentManagerCommon.getMobilePhone());

        // Paging parameters pass straight from the request's Page into the condition; this Page
        // object is later updated with the total and echoed back.
        managerCondition.setPageNumber(page.getPageNO());
        managerCondition.setPageSize(page.getEveryPageCount());
        // The agent id comes from the caller's record, not from the request, so a caller only sees
        // managers of their own agent.
        PagingResult<ManagetListTransformDTO> pagingResult = managerQuery.searchSelfManagerList(managerCondition, managerInfoDTO.getAgentId());
        List<ManagerResponse> managerResponses = new ArrayList<>();
        ManagerResponse managerResponse;
        for (ManagetListTransformDTO managetListTransformDTO : pagingResult.getItems()) {
            managerResponse = new ManagerResponse();
            managerResponse.setId(managetListTransformDTO.getId());
            managerResponse.setMobilePhone(managetListTransformDTO.getMobilePhone());
            managerResponse.setName(managetListTransformDTO.getName());
            managerResponse.setStatus(managetListTransformDTO.getStatus());
            String code = managetListTransformDTO.getRoleCode();
            // checkPosition turns the stored role code into 0, 1, 11 or -1; for example "0003"
            // gives 0, which selects the first label below, and an unknown code gives -1 and an
            // empty label.
            int position = checkPosition(code);
            managerResponse.setPosition(position);
            managerResponse.setEmail(managetListTransformDTO.getEmail());
            managerResponse.setCreateTime(managetListTransformDTO.getCreateTime());
            managerResponse.setSex(managetListTransformDTO.getSex());
            // Sex 0 gets the first label, and any other value gets the second; the comparison
            // unboxes the getter's result.
            managerResponse.setSexText(managetListTransformDTO.getSex() == 0 ? "男" : "女");
            if (position == 0) {
                managerResponse.setRoleCodeText("高级");
            } else if (position == 1) {
                managerResponse.setRoleCodeText("员工");
            } else if (position == 11) {
                managerResponse.setRoleCodeText("审核员");
            } else {
                managerResponse.setRoleCodeText("");
            }
            // Status 0 gets the enabled label, and every other status value is shown as cancelled.
            managerResponse.setStatusText(managetListTransformDTO.getStatus() == 0 ? "启用" : "注销");
            managerResponses.add(managerResponse);
        }
        // The total is written into the request's Page so the response reports the full count, not
        // just this page's size.
        page.setTotalCount(pagingResult.getTotal());

        // The mapped rows are placed under the key "agentManagerCommons" alongside the paging
        // data.
        return ResponseUtils.successPage(page, pagingResult, "agentManagerCommons", managerResponses);
    }


    /**
     * 创建
     *
     * @param managerCreateFormRequest
     * @return
     */
    @RequestMapping(value = "/create", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions(value = "0302")
    public Response add(HttpSession session,@Validated @RequestBody ManagerCreateFormRequest managerCreateFormRequest, BindingResult bindingResult) {
        // Bean validation failures stop the request before any lookup; only the first error's
        // default message is returned, with code "004001".
        if (bindingResult.hasErrors()) {
            return ResponseUtils.error("004001", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        Long managerId = getManagerId(session);
        // The creator's record supplies the agent id that the new manager is created under, and
        // the creator's id is passed along too.
        ManagerInfoDTO managerInfoDTO = managerQuery.getManagerInfoByManagerId(managerId);
        if (managerInfoDTO == null) {
            throw new ManagerNoExitException();
        }
        // With an empty filler object the role is null, no branch below matches, and the request
        // ends in ManagerNoRoleException.
        managerCreateFormRequest = managerCreateFormRequest == null ? new ManagerCreateFormRequest() : managerCreateFormRequest;
        ManagerCreateFormRequest.AgentManagerCommon agentManagerCommon = managerCreateFormRequest.getAgentManagerCommon() == null ? new ManagerCreateFormRequest.AgentManagerCommon() : managerCreateFormRequest.getAgentManagerCommon();
        CreateManagerCommand createManagerCommand = new CreateManagerCommand();
        createManagerCommand.setEmail(agentManagerCommon.getEmail());
        createManagerCommand.setMobilePhone(agentManagerCommon.getMobilePhone());
        createManagerCommand.setName(agentManagerCommon.getName());
        createManagerCommand.setSex(agentManagerCommon.getSex());
        createManagerCommand.setStatus(agentManagerCommon.getStatus());

        // The requested role picks one of three creation paths (direct, agent, or sub-agent), and
        // the role value is copied into the command's position only once it has matched a Position
        // constant.
        if (Position.ADVANCED_USER_ID.value.equals(agentManagerCommon.getRole()) || Position.ORDINARY_USER_ID.value.equals(agentManagerCommon.getRole())) {
//           高级，员工
            createManagerCommand.setPosition(agentManagerCommon.getRole());
            managerApplication.createManager(createManagerCommand, managerInfoDTO.getAgentId(),managerId);
        } else if (Position.ADVANCED_AGENT_USER_ID.value.equals(agentManagerCommon.getRole()) || Position.ORDINARY_AGENT_USER_ID.value.equals(agentManagerCommon.getRole()) || Position.AUDITOR_AGENT_USER_ID.value.equals(agentManagerCommon.getRole())) {
//           代理商：高级，员工，审核员
            createManagerCommand.setPosition(agentManagerCommon.getRole());
            managerApplication.createAgentManager(createManagerCommand, managerInfoDTO.getAgentId(),managerId);
        } else if (Position.ADVANCED_SUB_AGENT_USER_ID.value.equals(agentManagerCommon.getRole()) || Position.ORDINARY_SUB_AGENT_USER_ID.value.equals(agentManagerCommon.getRole())) {
//            子代理商：高级，员工
            createManagerCommand.setPosition(agentManagerCommon.getRole());
            managerApplication.createSubAgentManager(createManagerCommand, managerInfoDTO.getAgentId(),managerId);
        } else {
            // Any role outside the seven listed Position values, including null, is rejected here,
            // and nothing is created.
            throw new ManagerNoRoleException("请选择等级");
        }
        // Success carries no payload; the new manager's id is not returned.
        return ResponseUtils.success(null);
    }

    /**
     * 编辑
     *
     * @param httpSession
     * @param managerEditFormRequest
     * @return
     */
    @RequestMapping(value = "/edit", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions(value = "0303")
    public Response editManager(HttpSession httpSession, @Validated @RequestBody ManagerEditFormRequest managerEditFormRequest, BindingResult bindingResult) {
        // As in creation, the first validation error is returned with code "004001" before
        // anything else runs.
        if (bindingResult.hasErrors()) {
            return ResponseUtils.error("004001", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        managerEditFormRequest = managerEditFormRequest == null ? new ManagerEditFormRequest() : managerEditFormRequest;
        ManagerEditFormRequest.AgentManagerCommon agentManagerCommon = managerEditFormRequest.getAgentManagerCommon() == null ? new ManagerEditFormRequest.AgentManagerCommon() : managerEditFormRequest.getAgentManagerCommon();
        // Throws ManagerNoExitException unless the target exists and belongs to the same agent as
        // the caller; a null target id also fails here.
        checkSameAgent(httpSession, agentManagerCommon.getId());
        EditManagerCommand editManagerCommand = new EditManagerCommand();
        // The edit command carries only id, name, email, phone, sex and status, so this endpoint
        // cannot change a manager's role.
        editManagerCommand.setId(agentManagerCommon.getId());
        editManagerCommand.setName(agentManagerCommon.getName());
        editManagerCommand.setEmail(agentManagerCommon.getEmail());
        editManagerCommand.setMobilePhone(agentManagerCommon.getMobilePhone());
        editManagerCommand.setSex(agentManagerCommon.getSex());
        editManagerCommand.setStatus(agentManagerCommon.getStatus());
        managerApplication.editManager(editManagerCommand);
        return ResponseUtils.success(null);
    }

    /**
     * 基本信息
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/info", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions(value = "0305")
    public Response info(Long id) {
        // The manager is looked up directly by the id parameter; a missing record raises
        // ManagerNoExitException instead of returning an empty body.
        ManagerInfoDTO managerInfoDTO = managerQuery.getManagerInfoByManagerId(id);
        if (managerInfoDTO == null) {
            throw new ManagerNoExitException();
        }
        ManagerInfoResponse managerInfoResponse = new ManagerInfoResponse();
        ManagerInfoResponse.AgentManagerCommons agentInfoResponse = new ManagerInfoResponse.AgentManagerCommons();
        // The single record is wrapped in a one-element list, so the response shape matches the
        // list endpoints.
        List<ManagerInfoResponse.AgentManagerCommons> agentManagerCommons = new ArrayList<>();
        agentInfoResponse.setId(managerInfoDTO.getId());
        agentInfoResponse.setMobilePhone(managerInfoDTO.getMobilePhone());
        agentInfoResponse.setName(managerInfoDTO.getManageName());
        agentInfoResponse.setStatus(managerInfoDTO.getStatus());
        String code = managerInfoDTO.getRoleCode();
        // The role code is mapped to position and label exactly as in the list search, so any new
        // role code must be added in checkPosition for both.
        int position = checkPosition(code);
        agentInfoResponse.setPosition(position);
        agentInfoResponse.setEmail(managerInfoDTO.getEmail());
        agentInfoResponse.setCreateTime(managerInfoDTO.getCreateTime());
        agentInfoResponse.setSex(managerInfoDTO.getSex());
        agentInfoResponse.setSexText(managerInfoDTO.getSex() == 0 ? "男" : "女");
        if (position == 0) {
            agentInfoResponse.setRoleCodeText("高级");
        } else if (position == 1) {
            agentInfoResponse.setRoleCodeText("员工");
        } else if (position == 11) {
            agentInfoResponse.setRoleCodeText("审核员");
        } else {
            agentInfoResponse.setRoleCodeText("");
        }
        agentInfoResponse.setStatusText(managerInfoDTO.getStatus() == 0 ? "启用" : "注销");
        // Unlike the list rows, the detail also includes the update time.
        agentInfoResponse.setUpdateTime(managerInfoDTO.getUpdateTime());
        agentManagerCommons.add(agentInfoResponse);
        managerInfoResponse.setAgentManagerCommons(agentManagerCommons);
        return ResponseUtils.success(managerInfoResponse);
    }

    /**
     * 注销
     * <p>
     * 转移归属 业务员 代理商
     *
     * @param session
     * @param id
     * @return
     */
    @RequestMapping(value = "/cancel/info", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions(value = "0308")
    public Response cancelInfo(HttpSession session, Long id) {

        // The caller's record is needed only for its agent id, which bounds the candidate managers
        // who could take over the target's items.
        Long managerId = getManagerId(session);
        ManagerInfoDTO managerInfoDTO = managerQuery.getManagerInfoByManagerId(managerId);
        if (managerInfoDTO == null) {
            throw new ManagerNoExitException();
        }
        // Candidate managers come from the caller's agent, and the agents currently owned by the
        // target id are listed next, so the client can pick new owners.
        List<ManagerShiftListDTO> managerShiftLis = managerQuery.searchManagerShiftLis(managerInfoDTO.getAgentId(), id);
        List<ManagerShiftListDTO> agentShiftLis = managerQuery.searchAgentShiftLis(id);
        ManagerShiftResponse managerShiftResponse = new ManagerShiftResponse();
        // Both lists pass through the shared converters; agent names end up in the companyName
        // field.
        List<ManagerShiftResponse.AgentShift> agentShifts = agentShifts(agentShiftLis);
        List<ManagerShiftResponse.ManagerShift> managerShifts = managerShifts(managerShiftLis);
        managerShiftResponse.setAgents(agentShifts);
        managerShiftResponse.setManagers(managerShifts);
        return ResponseUtils.success(managerShiftResponse);
    }

    /**
     * 注销
     * <p>
     * 转移归属 业务员 子代理商 商户
     *
     * @param session
     * @param id
     * @return
     */
    @RequestMapping(value = "cancel/agent-info", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions(value = "0312")
    public Response cancelAgentInfo(HttpSession session, Long id) {

        // Same lookup as above, but this variant lists sub-agents and merchants owned by the
        // target instead of agents.
        Long managerId = getManagerId(session);
        ManagerInfoDTO managerInfoDTO = managerQuery.getManagerInfoByManagerId(managerId);
        if (managerInfoDTO == null) {
            throw new ManagerNoExitException();
        }
        List<ManagerShiftListDTO> managerShiftLis = managerQuery.searchManagerShiftLis(managerInfoDTO.getAgentId(), id);
        List<ManagerShiftListDTO> subAgentShiftLis = managerQuery.searchSubAgentShiftLis(id);
        List<ManagerShiftListDTO> merchantShiftLis = managerQuery.searchMerchantShiftLis(id);

        ManagerShiftResponse managerShiftResponse = new ManagerShiftResponse();
        // Sub-agents are converted with agentShifts, so they appear in the response's agents list
        // alongside the same companyName field.
        List<ManagerShiftResponse.AgentShift> agentShifts = agentShifts(subAgentShiftLis);
        List<ManagerShiftResponse.ManagerShift> managerShifts = managerShifts(managerShiftLis);
        List<ManagerShiftResponse.MerchantShift> merchantShifts = merchantShifts(merchantShiftLis);
        managerShiftResponse.setAgents(agentShifts);
        managerShiftResponse.setManagers(managerShifts);
        managerShiftResponse.setMerchants(merchantShifts);
        return ResponseUtils.success(managerShiftResponse);
    }

    /**
     * 注销
     * <p>
     * 转移归属 业务员 商户
     *
     * @param session
     * @param id
     * @return
     */
    @RequestMapping(value = "cancel/sub-agent-info", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions(value = "0314")
    public Response cancelSubAgentInfo(HttpSession session, Long id) {

        // This variant lists only managers and merchants; the response's agents list is never set
        // here.
        Long managerId = getManagerId(session);
        ManagerInfoDTO managerInfoDTO = managerQuery.getManagerInfoByManagerId(managerId);
        if (managerInfoDTO == null) {
            throw new ManagerNoExitException();
        }
        List<ManagerShiftListDTO> managerShiftLis = managerQuery.searchManagerShiftLis(managerInfoDTO.getAgentId(), id);
        List<ManagerShiftListDTO> merchantShiftLis = managerQuery.searchMerchantShiftLis(id);
        ManagerShiftResponse managerShiftResponse = new ManagerShiftResponse();
        List<ManagerShiftResponse.ManagerShift> managerShifts = managerShifts(managerShiftLis);
        List<ManagerShiftResponse.MerchantShift> merchantShifts = merchantShifts(merchantShiftLis);
        managerShiftResponse.setManagers(managerShifts);
        managerShiftResponse.setMerchants(merchantShifts);
        return ResponseUtils.success(managerShiftResponse);
    }

    /**
     * move
     *
     * @param httpSession
     * @param id
     * @param str
     * @return
     */
    @RequestMapping(value = "/move", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions(value = "0306")
    public Response move(HttpSession httpSession, Long id, String str) {
        // The str parameter is a JSON array whose entries each hold manager.id, a comps list and a
        // merchants list, each item with an id. Gson parses untyped numbers as Double, which is
        // why every id is cast to Double before conversion.
        Gson gson = new Gson();
        List<Map> managers = gson.fromJson(str, List.class);
        List<ShiftList> shiftLists = new ArrayList<>();
        List<Map> companys;
        List<Map> merchants;
        Long managerId;
        List<Integer> merchantArray;
        List<Integer> agentArray;
        ShiftList shiftList;
        // Each entry becomes one ShiftList. For example,
        // {"manager":{"id":12},"comps":[{"id":3}],"merchants":[]} gives manager 12L, agent ids [3]
        // and no merchant ids.
        for (int i = 0; i < managers.size(); i++) {
            shiftList = new ShiftList();
            // Fresh lists are created for every entry so that ShiftList objects never share their
            // id arrays.
            merchantArray = new ArrayList<>();
            agentArray = new ArrayList<>();
            Map map = managers.get(i);
            Map manager = (Map) map.get("manager");
            // longValue drops any fraction, so 12.0 becomes 12; the entry must contain a manager
            // object with an id, or the cast or unboxing throws.
            managerId = ((Double) manager.get("id")).longValue();
            // The comps and merchants keys must both be present, even as empty arrays, because the
            // loops iterate over them without a null check.
            companys = (List<Map>) map.get("comps");
            for (Map agentList : companys) {
                // Agent and merchant ids are narrowed to int, while the manager id stays long.
                agentArray.add(((Double) agentList.get("id")).intValue());
            }
            merchants = (List<Map>) map.get("merchants");
            for (Map merchantList : merchants) {
                merchantArray.add(((Double) merchantList.get("id")).intValue());
            }
            shiftList.setAgentArray(agentArray);
            shiftList.setMerchantArray(merchantArray);
            shiftList.setManagerId(managerId);
            shiftLists.add(shiftList);
        }
        // The parsed lists are serialized again with json-lib into a JSON array string, and that
        // string is handed to the application layer together with id.
        String json = JSONArray.fromObject(shiftLists).toString();
        managerApplication.updateShift(json, id);
        return ResponseUtils.success(null);
    }


    /**
     * 重置密码-普通用户调用
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/reset", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions(value = "0316")
    public Response resetPassword(HttpSession session, Long id, String password) {
        // The target must belong to the caller's agent before the shared reset runs; the endpoint
        // below delegates without this check.
        checkSameAgent(session, id);
        return resetPas(id, password);
    }


    /**
     * 重置密码-最高权限调用此接口
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/reset-manager-password", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions(value = "0319")
    public Response resetPasswordMax(Long id, String password) {
        // Calls the same reset path as /reset but under a different permission code.
        return resetPas(id, password);
    }

    /**
     * 启用
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/enable", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions(value = "0317")
    public Response enable(Long id) {
        // The id is passed straight to the application layer; this endpoint performs no lookup of
        // its own.
        managerApplication.enableManager(id);
        return ResponseUtils.success(null);
    }

    /**
     * 注销
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/cancel", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions(value = "0304")
    public Response cancel(Long id) {
        // A null result from any of the three ownership queries counts as an empty list. Each
        // query runs again when its first result is non-null.
        List<ManagerShiftListDTO> searchAgentShiftLis = managerQuery.searchAgentShiftLis(id) == null ? new ArrayList<ManagerShiftListDTO>() : managerQuery.searchAgentShiftLis(id);
        List<ManagerShiftListDTO> searchSubAgentShiftLis = managerQuery.searchSubAgentShiftLis(id) == null ? new ArrayList<ManagerShiftListDTO>() : managerQuery.searchSubAgentShiftLis(id);
        List<ManagerShiftListDTO> searchMerchantShiftLis = managerQuery.searchMerchantShiftLis(id) == null ? new ArrayList<ManagerShiftListDTO>() : managerQuery.searchMerchantShiftLis(id);
        int number = 0;
        // The target manager's agents, sub-agents and merchants are all counted together. For
        // example, 0 agents, 0 sub-agents and 2 merchants give 2, so cancelling is refused until
        // /move has reassigned them.
        number = searchAgentShiftLis.size() + searchSubAgentShiftLis.size() + searchMerchantShiftLis.size();
        if (number > 0) {
            // While anything is still owned, the manager is left unchanged and
            // ManagerPleaseShiftException is raised; disableManager runs only when the count is
            // exactly 0.
            throw new ManagerPleaseShiftException();
        } else {
            managerApplication.disableManager(id);
        }
        return ResponseUtils.success(null);
    }

    /**
     * 查询业务员对应代理商
     *
     * @param httpSession
     * @param agentQueryByManagerRequest
     * @return
     */
    @RequestMapping(value = "/agent/info-self-agent-all", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions(value = "0307")
    public Response searchManager(HttpSession httpSession, @RequestBody AgentQueryByManagerRequest agentQueryByManagerRequest) {
        // The manager whose agents are listed comes from the request body's managerId, not from
        // the session.
        agentQueryByManagerRequest = agentQueryByManagerRequest == null ? new AgentQueryByManagerRequest() : agentQueryByManagerRequest;
        AgentQueryByManagerRequest.AgentCommon agentCommon = agentQueryByManagerRequest.getAgentCommon() == null ? new AgentQueryByManagerRequest.AgentCommon() : agentQueryByManagerRequest.getAgentCommon();
        Page page = agentQueryByManagerRequest.getPage();
        ManagerSearchAgentCondition managerSearchAgentCondition = new ManagerSearchAgentCondition();
        // Paging comes from the body's Page, which receives the total afterwards and is echoed in
        // the response.
        managerSearchAgentCondition.setPageNumber(page.getPageNO());
        managerSearchAgentCondition.setPageSize(page.getEveryPageCount());
        managerSearchAgentCondition.setId(agentCommon.getManagerId());
        PagingResult<ManagerSearchAgentDTO> pagingResult = managerQuery.searchAgentByManagerId(managerSearchAgentCondition);
        List<AgentQueryByManagerResponse> agentQueryByManagerResponses = new ArrayList<>();
        AgentQueryByManagerResponse agentQueryByManagerResponse;
        for (ManagerSearchAgentDTO managerSearchAgentDTO : pagingResult.getItems()) {
            agentQueryByManagerResponse = new AgentQueryByManagerResponse();
            agentQueryByManagerResponse.setId(managerSearchAgentDTO.getId());
            agentQueryByManagerResponse.setContact(managerSearchAgentDTO.getContact());
            agentQueryByManagerResponse.setLevel(managerSearchAgentDTO.getLevel());
            agentQueryByManagerResponse.setCompanyName(managerSearchAgentDTO.getCompanyName());
            agentQueryByManagerResponse.setStatus(managerSearchAgentDTO.getStatus());
            agentQueryByManagerResponse.setManagerName(managerSearchAgentDTO.getManagerName());
            agentQueryByManagerResponse.setContactPhone(managerSearchAgentDTO.getContactPhone());
            // Status and level codes are turned into display names. If a code has no enum entry,
            // requireNonNull throws with the given message, which aborts the whole page; a null
            // status or level fails on intValue first.
            agentQueryByManagerResponse.setStatusText(Objects.requireNonNull(PromoteStatus.getStatus(managerSearchAgentDTO.getStatus().intValue()), "状态信息错误").name);
            agentQueryByManagerResponse.setJoinTime(managerSearchAgentDTO.getJoinTime());
            agentQueryByManagerResponse.setEndTime(managerSearchAgentDTO.getEndTime());
            agentQueryByManagerResponse.setLevelText(Objects.requireNonNull(Level.getLevel(managerSearchAgentDTO.getLevel().intValue()), "合作级别信息错误").name);
            agentQueryByManagerResponses.add(agentQueryByManagerResponse);
        }
        page.setTotalCount(pagingResult.getTotal());
        // The rows are placed under the key "agentCommons".
        return ResponseUtils.successPage(page, pagingResult, "agentCommons", agentQueryByManagerResponses);
    }

    /**
     * 查询业务员对应商户
     *
     * @param merchantQueryByManagerRequest
     * @return
     */
    @RequestMapping(value = "/merchant/info-self-agent-all", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions(value = "0309")
    public PageResponse managerIdSearch(@RequestBody MerchantQueryByManagerRequest merchantQueryByManagerRequest) {
        // Same pattern as the agent search: the body supplies the manager id and paging, and
        // missing blocks are replaced by empty objects.
        merchantQueryByManagerRequest = merchantQueryByManagerRequest == null ? new MerchantQueryByManagerRequest() : merchantQueryByManagerRequest;
        MerchantQueryByManagerRequest.AgentMchCommon agentManagerCommon = merchantQueryByManagerRequest.getAgentMchCommon() == null ? new MerchantQueryByManagerRequest.AgentMchCommon() : merchantQueryByManagerRequest.getAgentMchCommon();
        Page page = merchantQueryByManagerRequest.getPage();
        ManagerSearchMerchantCondition managerSearchMerchantCondition = new ManagerSearchMerchantCondition();
        managerSearchMerchantCondition.setPageNumber(page.getPageNO());
        managerSearchMerchantCondition.setPageSize(page.getEveryPageCount());
        // A null manager id in the body is passed into the condition unchanged.
        managerSearchMerchantCondition.setId(agentManagerCommon.getManagerId());
        PagingResult<ManagerSearchMerchantDTO> pagingResult = managerQuery.searchMerchantByManagerId(managerSearchMerchantCondition);
        List<MerchantQueryByManagerResponse> merchantQueryByManagerResponses = new ArrayList<>();
        MerchantQueryByManagerResponse merchantQueryByManagerResponse;
        for (ManagerSearchMerchantDTO managerSearchMerchantDTO : pagingResult.getItems()) {
            merchantQueryByManagerResponse = new MerchantQueryByManagerResponse();
            merchantQueryByManagerResponse.setId(managerSearchMerchantDTO.getId());
            merchantQueryByManagerResponse.setAgentName(managerSearchMerchantDTO.getAgentName());
            merchantQueryByManagerResponse.setCategory(managerSearchMerchantDTO.getCategory());
            merchantQueryByManagerResponse.setContact(managerSearchMerchantDTO.getContact());
            merchantQueryByManagerResponse.setCreateTime(managerSearchMerchantDTO.getCreateTime());
            merchantQueryByManagerResponse.setUpdateTime(managerSearchMerchantDTO.getUpdateTime());
            merchantQueryByManagerResponse.setEmail(managerSearchMerchantDTO.getEmail());
            merchantQueryByManagerResponse.setManagerName(managerSearchMerchantDTO.getManagerName());
            merchantQueryByManagerResponse.setName(managerSearchMerchantDTO.getName());
            merchantQueryByManagerResponse.setMobilePhone(managerSearchMerchantDTO.getMobilePhone());
            merchantQueryByManagerResponses.add(merchantQueryByManagerResponse);
        }
        page.setTotalCount(pagingResult.getTotal());
        // Merchant rows are copied field by field with no code-to-text mapping and returned under
        // "agentMerchantCommons".
        return ResponseUtils.successPage(page, pagingResult, "agentMerchantCommons", merchantQueryByManagerResponses);
    }

    /**
     * 重置密码
     *
     * @param id
     * @return
     */
    private Response resetPas(Long id, String passwordt) {
        // Shared by both reset endpoints; any ownership check has to happen before this call.
        managerApplication.resetPas(id, passwordt);
        return ResponseUtils.success(null);
    }

    /**
     * 校验目标业务员属于当前管理员所属代理商
     *
     * @param session
     * @param targetId
     */
    private void checkSameAgent(HttpSession session, Long targetId) {
        // Both the caller and the target are looked up. A null target id skips the second lookup,
        // and the null target then fails the check.
        ManagerInfoDTO self = managerQuery.getManagerInfoByManagerId(getManagerId(session));
        ManagerInfoDTO target = targetId == null ? null : managerQuery.getManagerInfoByManagerId(targetId);
        // Objects.equals also treats two null agent ids as a match, so two managers without an
        // agent pass the check.
        if (self == null || target == null || !Objects.equals(self.getAgentId(), target.getAgentId())) {
            throw new ManagerNoExitException();
        }
    }

    /**
     * 变更商户
     *
     * @param managerShiftListDTOS
     * @return
     */
    private List<ManagerShiftResponse.MerchantShift> merchantShifts(List<ManagerShiftListDTO> managerShiftListDTOS) {
        // Only id and name are copied, which is all the client needs to choose items during a
        // transfer.
        List<ManagerShiftResponse.MerchantShift> merchantShifts = new ArrayList<>();
        ManagerShiftResponse.MerchantShift merchantShift;
        for (ManagerShiftListDTO managerShiftListDTO : managerShiftListDTOS) {
            merchantShift = new ManagerShiftResponse.MerchantShift();
            merchantShift.setId(managerShiftListDTO.getId());
            merchantShift.setName(managerShiftListDTO.getName());
            merchantShifts.add(merchantShift);
        }
        return merchantShifts;
    }

    /**
     * 变更代理商
     *
     * @param managerShiftListDTOS
     * @return
     */
    private List<ManagerShiftResponse.AgentShift> agentShifts(List<ManagerShiftListDTO> managerShiftListDTOS) {
        // The shared DTO's name goes into companyName, so this converter serves both agents and
        // sub-agents.
        List<ManagerShiftResponse.AgentShift> agentShifts = new ArrayList<>();
        ManagerShiftResponse.AgentShift agentShift;
        for (ManagerShiftListDTO managerShiftListDTO : managerShiftListDTOS) {
            agentShift = new ManagerShiftResponse.AgentShift();
            agentShift.setId(managerShiftListDTO.getId());
            agentShift.setCompanyName(managerShiftListDTO.getName());
            agentShifts.add(agentShift);
        }
        return agentShifts;
    }

    /**
     * 变更业务员
     *
     * @param managerShiftListDTOS
     * @return
     */
    private List<ManagerShiftResponse.ManagerShift> managerShifts(List<ManagerShiftListDTO> managerShiftListDTOS) {
        // Manager candidates keep id and name under the same field names as the DTO.
        List<ManagerShiftResponse.ManagerShift> managerShifts = new ArrayList<>();
        ManagerShiftResponse.ManagerShift managerShift;
        for (ManagerShiftListDTO managerShiftListDTO : managerShiftListDTOS) {
            managerShift = new ManagerShiftResponse.ManagerShift();
            managerShift.setId(managerShiftListDTO.getId());
            managerShift.setName(managerShiftListDTO.getName());
            managerShifts.add(managerShift);
        }
        return managerShifts;
    }

    /**
     * 0级是高级， 1级是员工 ，11级是审核员
     *
     * @param code 用户权限code
     * @return
     */
    private Integer checkPosition(String code) {

        // Starts at -1, so a null or unknown code ends up as -1; the three groups are tested in
        // order, and each code belongs to exactly one group.
        int position = -1;
        if ("0001".equals(code) || "0003".equals(code) || "0005".equals(code)) {
            // For example, "0001", "0003" and "0005" all give 0, while "0002", "0004" and "0006"
            // give 1, and only "0011" gives 11.
            position = 0;

        } else if ("0002".equals(code) || "0004".equals(code) || "0006".equals(code)) {
            position = 1;
        } else if ("0011".equals(code)) {
            position = 11;
        } else {
            position = -1;
        }
        // The int is boxed into Integer here, and callers unbox it back into an int before
        // comparing it with 0, 1 and 11.
        return position;
    }
}
