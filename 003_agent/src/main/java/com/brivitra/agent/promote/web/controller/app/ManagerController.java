/*
 * Serves the manager-administration HTTP endpoints under /app/manager, where every public handler
 * carries @Login and each operation (list, info, create, edit, enable, disable, password reset,
 * move list, move) is published under three paths ending in -all, -agent-its and -sub-agent-its.
 * For most operations the three handlers only report binding errors and then call one shared
 * private method, so the three paths behave the same; create and the move-list lookups differ per
 * path in the Position values they store or the shift lists they fill. Reads go through
 * ManagerQuery and writes through ManagerApplication, and the caller's agent id and manager id are
 * read from ThreadContext.getCurrentUser() on each request. Stored role codes are folded to 0, 1
 * or -1 by checkPosition before being returned. Edit and password reset first run checkSameAgent,
 * which rejects a manager that is missing or belongs to another agent.
 */
package com.brivitra.agent.promote.web.controller.app;

import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.intercepter.Login;
import com.brivitra.agent.common.domain.application.dto.UserInfoDTO;
import com.brivitra.agent.common.exception.ManagerPleaseShiftException;
import com.brivitra.agent.common.utils.ThreadContext;
import com.brivitra.agent.promote.ddd.application.ManagerApplication;
import com.brivitra.agent.promote.ddd.application.command.CreateManagerCommand;
import com.brivitra.agent.promote.ddd.application.command.EditManagerCommand;
import com.brivitra.agent.promote.ddd.dal.condition.ManagerCondition;
import com.brivitra.agent.promote.ddd.dal.dto.ManagerInfoDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ManagerShiftListDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ManagetListTransformDTO;
import com.brivitra.agent.promote.ddd.domain.service.exception.ManagerNoExitException;
import com.brivitra.agent.promote.ddd.query.ManagerQuery;
import com.brivitra.agent.promote.web.request.ManagerCreateRequest;
import com.brivitra.agent.promote.web.request.ManagerEditRequest;
import com.brivitra.agent.promote.web.request.ManagerListRequest;
import com.brivitra.agent.promote.web.request.ManagerResetPasRequest;
import com.brivitra.agent.promote.web.request.ManagerShiftRequest;
import com.brivitra.agent.promote.web.response.ManagerListResponse;
import com.brivitra.agent.promote.web.response.ManagerMoveListResponse;
import com.brivitra.agent.promote.web.response.ManagetListDTO;
import com.brivitra.agent.promote.web.response.ManegerInfoResponse;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.agent.common.Position;
import com.brivitra.partner.platform.common.basic.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 管家管理模块
 */
@RestController
@RequestMapping(value = {"/app/manager"})
public class ManagerController extends BaseController {

    // Read side, used for the paged list, single-manager lookups, the agent check and the shift
    // lists that both the move-list endpoints and disable consult.
    @Autowired
    private ManagerQuery managerQuery;
    // Write side, used for create, edit, enable, disable, password reset and shift. Calls are made
    // only after the request has passed binding validation or the checks in the private helpers.
    @Autowired
    private ManagerApplication managerApplication;

    /**
     * 智推宝-列表页面-列表
     * @param managerListRequest
     * @return
     */
    @RequestMapping(value = {"/search-list-all"})
    @Login
    public Response searchListAll(ManagerListRequest managerListRequest){
        // All three list paths call the same method, so they return identical results, each scoped
        // to the caller's agent.
        return searchitsManagerList(managerListRequest);
    }

    /**
     * 智推宝代理商后台-列表页面-列表
     * @param managerListRequest
     * @return
     */
    @RequestMapping(value = {"/search-list-agent-its"})
    @Login
    public Response searchAgentListAll(ManagerListRequest managerListRequest){
        return searchitsManagerList(managerListRequest);
    }

    /**
     *  智推宝二级代理商后台-列表页面-列表
     * @param managerListRequest
     * @return
     */
    @RequestMapping(value = {"/search-list-sub-agent-its"})
    @Login
    public Response searchSubAgentListAll(ManagerListRequest managerListRequest){
        return searchitsManagerList(managerListRequest);
    }

    /**
     * 管家列表页面-列表
     * @param managerListRequest
     * @return
     */
    private Response searchitsManagerList(ManagerListRequest managerListRequest) {
        //判断前端是否传入参数为空
        managerListRequest = managerListRequest == null ? new ManagerListRequest() : managerListRequest;
        //定义查询传入条件
        ManagerCondition managerCondition = new ManagerCondition();

        // copyProperties copies only properties whose names and types match on both classes, so a
        // paging or filter field reaches the query only if ManagerCondition declares it the same
        // way. The null request is replaced by an empty one above so the copy always has a source.
        BeanUtils.copyProperties(managerListRequest,managerCondition);

        ManagerListResponse managerListResponse = new ManagerListResponse();
        // Page number and size are echoed from the condition, as copied from the request, not read
        // back from the query result.
        managerListResponse.setPageNumber(managerCondition.getPageNumber());
        managerListResponse.setPageSize(managerCondition.getPageSize());
        // The list is restricted to the current user's agent id. getCurrentUser() is dereferenced
        // with no null check, so a request reaching this point without a current user ends in a
        // NullPointerException.
        PagingResult<ManagetListTransformDTO> pagingResult = managerQuery.searchSelfManagerList(managerCondition,ThreadContext.getCurrentUser().getAgentId());
        List<ManagetListDTO> managetListDTOs = new ArrayList<>();
        // Each row is copied field by field into the response DTO; only id, phone, name, status
        // and the translated role code are exposed.
        for (ManagetListTransformDTO managetListTransformDTO : pagingResult.getItems()) {
            ManagetListDTO managetListDTO = new ManagetListDTO();
            managetListDTO.setId(managetListTransformDTO.getId());
            managetListDTO.setMobilePhone(managetListTransformDTO.getMobilePhone());
            managetListDTO.setName(managetListTransformDTO.getName());
            managetListDTO.setStatus(managetListTransformDTO.getStatus());
            String code = managetListTransformDTO.getRoleCode();
            // The stored role code becomes 0, 1 or -1, for example "0004" gives 1, "0003" gives 0
            // and a null or unlisted code gives -1.
            int position = checkPosition(code);
            managetListDTO.setPosition(position);
            managetListDTOs.add(managetListDTO);
        }
        managerListResponse.setItems(managetListDTOs);
        // Total is the count across all pages reported by the query, not the number of items on
        // this page, narrowed from long to int.
        managerListResponse.setTotal((int) pagingResult.getTotal());
        return Response.success(managerListResponse);
    }

    /**
     *
     * 标记岗位标记：0001-普通管家、0003-智推宝普通代理商、0005-智推宝普通二级代理商    0为普通，0002-高级管家 、0004-智推宝高级代理商、0006-智推宝高级二级代理商 1为高级
     * @param code
     * @return
     */
    private Integer checkPosition(String code) {
        // Stays -1 for a null code or any code other than the six checked below, so callers
        // receive -1 for an unrecognised role. The int is autoboxed to the Integer return type.
        int position = -1;
        // The constants are on the left of equals, so a null code does not throw and simply falls
        // through to -1.
        if ("0001".equals(code) || "0003".equals(code) || "0005".equals(code)) {
            position = 0;
        } else if ("0002".equals(code) || "0004".equals(code) || "0006".equals(code)) {
            position = 1;
        }
        return position;
    }

    /**
     * 智推宝-列表页面-创建管家
     * @param managerCreateRequest
     * @param bindingResult
     * @return
     */
    @RequestMapping(value = {"/create-all"})
    @Login
    public Response createManager( @Validated ManagerCreateRequest managerCreateRequest, BindingResult bindingResult){
        // Only the first validation error's message is returned, and nothing has been created yet
        // when this failure is sent.
        if (bindingResult.hasErrors()) {
            return Response.failure("004001", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        CreateManagerCommand createManagerCommand = new CreateManagerCommand();
        // A request position of 0 is replaced by Position.ADVANCED_USER_ID.value and any other
        // value by Position.ORDINARY_USER_ID.value. The field is overwritten in place so the value
        // copied into the command is the Position value, not the client's 0 or 1.
        if (managerCreateRequest.getPosition() == 0){
            managerCreateRequest.setPosition(Position.ADVANCED_USER_ID.value);
        }else {
            managerCreateRequest.setPosition(Position.ORDINARY_USER_ID.value);
        }
        // Must run after the position rewrite above, otherwise the command would carry the raw
        // client value.
        BeanUtils.copyProperties(managerCreateRequest,createManagerCommand);
        // The new manager is created under the caller's agent id, with the caller's manager id
        // passed alongside.
        managerApplication.createManager(createManagerCommand,ThreadContext.getCurrentUser().getAgentId(),ThreadContext.getCurrentUser().getManagerId());
        return new Response(true);
    }

    /**
     *  智推宝代理商后台-列表页面-创建管家
     * @param managerCreateRequest
     * @param bindingResult
     * @return
     */
    @RequestMapping(value = {"/create-agent-its"})
    @Login
    public Response createAgentManager( @Validated ManagerCreateRequest managerCreateRequest, BindingResult bindingResult){
        if (bindingResult.hasErrors()) {
            return Response.failure("004001", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        CreateManagerCommand createManagerCommand = new CreateManagerCommand();
        // Same mapping as the -all path but with the agent variants of Position, and the command
        // goes to createAgentManager instead.
        if (managerCreateRequest.getPosition() == 0){
            managerCreateRequest.setPosition(Position.ADVANCED_AGENT_USER_ID.value);
        }else {
            managerCreateRequest.setPosition(Position.ORDINARY_AGENT_USER_ID.value);
        }
        BeanUtils.copyProperties(managerCreateRequest,createManagerCommand);
        managerApplication.createAgentManager(createManagerCommand,ThreadContext.getCurrentUser().getAgentId(),ThreadContext.getCurrentUser().getManagerId());
        return new Response(true);
    }

    /**
     * 智推宝二级代理商后台-列表页面-创建管家
     * @param managerCreateRequest
     * @param bindingResult
     * @return
     */
    @RequestMapping(value = {"/create-sub-agent-its"})
    @Login
    public Response createSubAgent( @Validated ManagerCreateRequest managerCreateRequest, BindingResult bindingResult){
        if (bindingResult.hasErrors()) {
            return Response.failure("004001", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        CreateManagerCommand createManagerCommand = new CreateManagerCommand();
        // Same mapping again with the sub-agent variants of Position, sent to
        // createSubAgentManager.
        if (managerCreateRequest.getPosition() == 0){
            managerCreateRequest.setPosition(Position.ADVANCED_SUB_AGENT_USER_ID.value);
        }else {
            managerCreateRequest.setPosition(Position.ORDINARY_SUB_AGENT_USER_ID.value);
        }
        BeanUtils.copyProperties(managerCreateRequest,createManagerCommand);
        managerApplication.createSubAgentManager(createManagerCommand,ThreadContext.getCurrentUser().getAgentId(),ThreadContext.getCurrentUser().getManagerId());
        return new Response(true);
    }


    /**
     * 智推宝-列表页面-根据用户Id查询管家信息
     * @param id
     * @return
     */
    @RequestMapping(value = {"/info-all"})
    @Login
    public Response infoAll(Long id){
        // All three info paths share info(id), so they return the same data for the same id.
        return info(id);
    }

    /**
     * 智推宝代理商后台-列表页面-根据用户Id查询管家信息
     * @param id
     * @return
     */
    @RequestMapping(value = {"/info-agent-its"})
    @Login
    public Response infoAgentits(Long id){
        return info(id);
    }

    /**
     * 智推宝二级代理商后台-列表页面-根据用户Id查询管家信息
     * @param id
     * @return
     */
    @RequestMapping(value = {"/info-sub-agent-its"})
    @Login
    public Response infoSubAgentits(Long id){
        return info(id);
    }

    /**
     * 根据用户Id查询管家信息
     * @param id
     * @return
     */
    private Response info(Long id) {
        // A missing manager raises ManagerNoExitException instead of returning a failure Response.
        ManagerInfoDTO managerInfoDTO = managerQuery.getManagerInfoByManagerId(id);
        if (managerInfoDTO == null) {
            throw new ManagerNoExitException();
        }
        ManegerInfoResponse manegerInfoResponse = new ManegerInfoResponse();
        manegerInfoResponse.setId(managerInfoDTO.getId());
        // The role code is translated the same way as in the list, giving 0, 1 or -1.
        manegerInfoResponse.setPosition(checkPosition(managerInfoDTO.getRoleCode()));
        // The name is read from getManageName here, whereas the list reads getName from its own
        // DTO.
        manegerInfoResponse.setName(managerInfoDTO.getManageName());
        manegerInfoResponse.setMobilePhone(managerInfoDTO.getMobilePhone());
        manegerInfoResponse.setEmail(managerInfoDTO.getEmail());
        manegerInfoResponse.setStatus(managerInfoDTO.getStatus());
        manegerInfoResponse.setSex(managerInfoDTO.getSex());
        // A new formatter is built on each call because SimpleDateFormat instances are not
        // thread-safe, and a shared field would be used by concurrent requests.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        manegerInfoResponse.setCreateTime(simpleDateFormat.format(managerInfoDTO.getCreateTime()));
        manegerInfoResponse.setUpdateTime(simpleDateFormat.format(managerInfoDTO.getUpdateTime()));
        return Response.success(manegerInfoResponse);
    }

    /**
     * 智推宝-列表页-编辑管家
     * @param managerEditRequest
     * @param bindingResult
     * @return
     */
    @RequestMapping(value = {"/edit-all"})
    @Login
    public Response editAll(@Validated ManagerEditRequest managerEditRequest,BindingResult bindingResult){
        // Edit reports binding errors with its own code, distinct from create's, and stops before
        // the agent check runs.
        if (bindingResult.hasErrors()) {
            return Response.failure("004004", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        return edit(managerEditRequest);
    }

    /**
     * 智推宝代理商后台-列表页-编辑管家
     * @param managerEditRequest
     * @param bindingResult
     * @return
     */
    @RequestMapping(value = {"/edit-agent-its"})
    @Login
    public Response editAgentAll(@Validated ManagerEditRequest managerEditRequest,BindingResult bindingResult){
        if (bindingResult.hasErrors()) {
            return Response.failure("004004", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        return edit(managerEditRequest);
    }

    /**
     * 智推宝二级代理商后台-列表页-编辑管家
     * @param managerEditRequest
     * @param bindingResult
     * @return
     */
    @RequestMapping(value = {"/edit-sub-agent-its"})
    @Login
    public Response editSubAgentAll(@Validated ManagerEditRequest managerEditRequest,BindingResult bindingResult){
        if (bindingResult.hasErrors()) {
            return Response.failure("004004", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        return edit(managerEditRequest);
    }

    /**
     * 编辑管家
     * @param managerEditRequest
     * @return
     */
    private Response edit(ManagerEditRequest managerEditRequest) {
        // The agent check runs first and throws on failure, so no command is built or sent for a
        // manager outside the caller's agent.
        checkSameAgent(managerEditRequest.getId());
        // Only these six fields go into the command; any other field on the request is not
        // forwarded.
        EditManagerCommand managerEditCdommand = new EditManagerCommand();
        managerEditCdommand.setId(managerEditRequest.getId());
        managerEditCdommand.setName(managerEditRequest.getName());
        managerEditCdommand.setEmail(managerEditRequest.getEmail());
        managerEditCdommand.setMobilePhone(managerEditRequest.getMobilePhone());
        managerEditCdommand.setSex(managerEditRequest.getSex());
        managerEditCdommand.setStatus(managerEditRequest.getStatus());
        managerApplication.editManager(managerEditCdommand);
        return new Response(true);
    }

    /**
     * 智推宝-列表页面-启用管家
     * @param id
     * @return
     */
    @RequestMapping(value = {"/enable-all"})
    @Login
    public Response enableAll(Long id){
        // All three enable paths share enable(id).
        return enable(id);
    }

    /**
     * 智推宝代理商后台-列表页面-启用管家
     * @param id
     * @return
     */
    @RequestMapping(value = {"/enable-agent-its"})
    @Login
    public Response enableAgentAll(Long id){
        return enable(id);
    }

    /**
     * 智推宝二级代理商后台-列表页面-启用管家
     * @param id
     * @return
     */
    @RequestMapping(value = {"/enable-sub-agent-its"})
    @Login
    public Response enableSubAgentAll(Long id){
        return enable(id);
    }

    /**
     * 启用管家
     * @param id
     * @return
     */
    private Response enable(Long id) {
        // The id goes straight to enableManager as given.
        managerApplication.enableManager(id);
        return new Response(true);
    }

    /**
     * 智推宝-列表页-禁用管家
     * @param id
     * @return
     */
    @RequestMapping(value = {"/disable-all"})
    @Login
    public Response disableAll(Long id){
        return disable(id);
    }

    /**
     * 智推宝代理商后台-列表页-禁用管家
     * @param id
     * @return
     */
    @RequestMapping(value = {"/disable-agent-its"})
    @Login
    public Response disableAgentAll(Long id){
        return disable(id);
    }

    /**
     * 智推宝二级代理商后台-列表页-禁用管家
     * @param id
     * @return
     */
    @RequestMapping(value = {"/disable-sub-agent-its"})
    @Login
    public Response disableSubAgentAll(Long id){
        return disable(id);
    }

    /**
     * 禁用管家
     * @param id
     * @return
     */
    private Response disable(Long id) {
        // Disabling is refused while the manager still has agents, sub-agents or merchants in the
        // shift lists. A null list from the query is treated as an empty one.
        List<ManagerShiftListDTO> searchAgentShiftLis = managerQuery.searchAgentShiftLis(id);
        if (searchAgentShiftLis == null){
            searchAgentShiftLis = new ArrayList<>();
        }else {
            searchAgentShiftLis = managerQuery.searchAgentShiftLis(id);
        }
        List<ManagerShiftListDTO> searchSubAgentShiftLis = managerQuery.searchSubAgentShiftLis(id);
        if (searchSubAgentShiftLis == null){
            searchSubAgentShiftLis = new ArrayList<>();
        }else {
            searchSubAgentShiftLis = managerQuery.searchSubAgentShiftLis(id);
        }
        List<ManagerShiftListDTO> searchMerchantShiftLis = managerQuery.searchMerchantShiftLis(id);
        if (searchMerchantShiftLis == null){
            searchMerchantShiftLis = new ArrayList<>();
        }else {
            searchMerchantShiftLis = managerQuery.searchMerchantShiftLis(id);
        }
        int number = 0;
        // Example: 2 agents, 0 sub-agents and 1 merchant give 3, so the request throws
        // ManagerPleaseShiftException. Only a total of 0 leads to disableManager.
        number = searchAgentShiftLis.size() + searchSubAgentShiftLis.size() + searchMerchantShiftLis.size();

        // Throwing rather than returning a failure Response means nothing is changed and the error
        // travels through whatever exception handling surrounds the controller.
        if (number > 0) {
            throw new ManagerPleaseShiftException();
        } else {
            managerApplication.disableManager(id);
        }
        return new Response(true);
    }

    /**
     * 智推宝-列表页-重置密码
     * @param managerResetPasRequest
     * @param bindingResult
     * @return
     */
    @RequestMapping(value = {"/update-password-all"})
    @Login
    public Response updatePasswordAll(@Validated ManagerResetPasRequest managerResetPasRequest,BindingResult bindingResult){
        // Password-reset binding errors use the same code as edit.
        if (bindingResult.hasErrors()) {
            return Response.failure("004004", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        return resetPas(managerResetPasRequest);
    }

    /**
     * 智推宝代理商后台-列表页-重置密码
     * @param managerResetPasRequest
     * @param bindingResult
     * @return
     */
    @RequestMapping(value = {"/update-password-agent-its"})
    @Login
    public Response updatePasswordAgentits(@Validated ManagerResetPasRequest managerResetPasRequest,BindingResult bindingResult){
        if (bindingResult.hasErrors()) {
            return Response.failure("004004", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        return resetPas(managerResetPasRequest);
    }

    /**
     * 智推宝二级代理商后台-列表页-重置密码
     * @param managerResetPasRequest
     * @param bindingResult
     * @return
     */
    @RequestMapping(value = {"/update-password-sub-agent-its"})
    @Login
    public Response updatePasswordSubAgentits(@Validated ManagerResetPasRequest managerResetPasRequest,BindingResult bindingResult){
        if (bindingResult.hasErrors()) {
            return Response.failure("004004", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        return resetPas(managerResetPasRequest);
    }

    /**
     * 重置密码
     * @param managerResetPasRequest
     * @return
     */
    private Response resetPas(ManagerResetPasRequest managerResetPasRequest) {
        // A null request becomes an empty one, whose id is passed as is to checkSameAgent below.
        managerResetPasRequest = managerResetPasRequest == null ? new ManagerResetPasRequest() : managerResetPasRequest;
        // The password is changed only after the target is confirmed to belong to the caller's
        // agent.
        checkSameAgent(managerResetPasRequest.getId());
        managerApplication.resetPas(managerResetPasRequest.getId(),managerResetPasRequest.getPassword());
        return new Response(true);
    }

    /**
     * 校验管家属于当前用户所属代理商
     * @param id
     */
    private void checkSameAgent(Long id) {
        // Shared by edit and resetPas. The lookup is the same one info() uses.
        ManagerInfoDTO managerInfoDTO = managerQuery.getManagerInfoByManagerId(id);
        // Objects.equals handles null on either side, and two null agent ids count as equal.
        // Example: a manager under agent 7 passes for a caller of agent 7, while agent 8 gets the
        // same ManagerNoExitException as a missing manager, so the two cases look alike to the
        // caller.
        if (managerInfoDTO == null || !Objects.equals(managerInfoDTO.getAgentId(), ThreadContext.getCurrentUser().getAgentId())) {
            throw new ManagerNoExitException();
        }
    }

    /**
     * 智推宝-列表页-转移列表
     * @param id
     * @return
     */
    @RequestMapping(value = {"/move-list-all"})
    @Login
    public Response moveListAll(Long id){
        // The -all path fills the manager, agent and sub-agent lists and leaves the merchant list
        // unset.
        ManagerMoveListResponse managerMoveListResponse = new ManagerMoveListResponse();
        UserInfoDTO userInfoDTO = ThreadContext.getCurrentUser();
        // Candidate managers are looked up within the caller's agent, with the requested id passed
        // alongside.
        managerMoveListResponse.setManagerListDto(managerQuery.searchManagerShiftLis(userInfoDTO.getAgentId(),id));
        // The agent and sub-agent lists come from the same queries that disable counts before
        // refusing.
        managerMoveListResponse.setAgentListDto(managerQuery.searchAgentShiftLis(id));
        managerMoveListResponse.setSubAgentListDto(managerQuery.searchSubAgentShiftLis(id));
        return Response.success(managerMoveListResponse);
    }

    /**
     * 智推宝代理商后台-列表页-转移列表
     * @param id
     * @return
     */
    @RequestMapping(value = {"/move-list-agent-its"})
    @Login
    public Response moveAgentListAll(Long id){
        ManagerMoveListResponse managerMoveListResponse = new ManagerMoveListResponse();
        UserInfoDTO userInfoDTO = ThreadContext.getCurrentUser();
        managerMoveListResponse.setManagerListDto(managerQuery.searchManagerShiftLis(userInfoDTO.getAgentId(),id));
        managerMoveListResponse.setAgentListDto(managerQuery.searchAgentShiftLis(id));
        managerMoveListResponse.setSubAgentListDto(managerQuery.searchSubAgentShiftLis(id));
        // The agent path is the only one that fills all four lists, adding merchants to what the
        // -all path returns.
        managerMoveListResponse.setMerchantListDto(managerQuery.searchMerchantShiftLis(id));
        return Response.success(managerMoveListResponse);
    }

    /**
     * 智推宝二级代理商后台-列表页-转移列表
     * @param id
     * @return
     */
    @RequestMapping(value = {"/move-list-sub-agent-its"})
    @Login
    public Response moveSubAgentListAll(Long id){
        ManagerMoveListResponse managerMoveListResponse = new ManagerMoveListResponse();
        UserInfoDTO userInfoDTO = ThreadContext.getCurrentUser();
        // The sub-agent path fills only the manager and merchant lists, leaving the agent and
        // sub-agent lists unset.
        managerMoveListResponse.setManagerListDto(managerQuery.searchManagerShiftLis(userInfoDTO.getAgentId(),id));
        managerMoveListResponse.setMerchantListDto(managerQuery.searchMerchantShiftLis(id));
        return Response.success(managerMoveListResponse);
    }

    /**
     * 智推宝-列表页-转移
     * @param managerShiftRequest
     * @param bindingResult
     * @return
     */
    @RequestMapping(value = {"/move-all"})
    @Login
    public Response moveAll(@Validated ManagerShiftRequest managerShiftRequest,BindingResult bindingResult){
        // Move reports binding errors with its own code, and all three paths then share move().
        if (bindingResult.hasErrors()) {
            return Response.failure("004003", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        return move(managerShiftRequest);
    }

    /**
     * 智推宝代理商后台-列表页-转移
     * @param managerShiftRequest
     * @param bindingResult
     * @return
     */
    @RequestMapping(value = {"/move-agent-its"})
    @Login
    public Response moveAgentAll(@Validated ManagerShiftRequest managerShiftRequest,BindingResult bindingResult){
        if (bindingResult.hasErrors()) {
            return Response.failure("004003", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        return move(managerShiftRequest);
    }

    /**
     * 智推宝二级代理商后台-列表页-转移
     * @param managerShiftRequest
     * @param bindingResult
     * @return
     */
    @RequestMapping(value = {"/move-sub-agent-its"})
    @Login
    public Response moveSubAgentAll(@Validated ManagerShiftRequest managerShiftRequest,BindingResult bindingResult){
        if (bindingResult.hasErrors()) {
            return Response.failure("004003", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        return move(managerShiftRequest);
    }

    /**
     * 转移
     * @param managerShiftRequest
     * @return
     */
    private Response move(ManagerShiftRequest managerShiftRequest) {
        // A null request is replaced by an empty one, so both arguments below are then whatever an
        // empty ManagerShiftRequest holds.
        managerShiftRequest = managerShiftRequest == null ? new ManagerShiftRequest() : managerShiftRequest;
        // The migrate array and the request id are handed unchanged to updateShift, which performs
        // the shift. The response reports success once this call returns.
        managerApplication.updateShift(managerShiftRequest.getMigrateArray(),managerShiftRequest.getId());
        return new Response(true);
    }

}
