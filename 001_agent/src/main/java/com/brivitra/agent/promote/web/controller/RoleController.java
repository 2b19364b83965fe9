/*
 * Serves role management under /role: a paged role list, role creation and editing, role detail,
 * the full component list, a role's assigned components, and assignment of components to a role.
 * Write requests are copied field by field into command objects and passed to RoleApplication.
 * Reads go through RoleQuery, and their results are wrapped by ResponseUtils. Each endpoint
 * requires login and its own permission code, and none of them uses the session for scoping.
 */
package com.brivitra.agent.promote.web.controller;

import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.promote.ddd.application.RoleApplication;
import com.brivitra.agent.promote.ddd.application.command.AllotRoleCommand;
import com.brivitra.agent.promote.ddd.application.command.CreateRoleCommand;
import com.brivitra.agent.promote.ddd.application.command.EditRoleCommand;
import com.brivitra.agent.promote.ddd.dal.condition.RoleCondition;
import com.brivitra.agent.promote.ddd.dal.dto.ComponentListByRoleDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ComponentListDTO;
import com.brivitra.agent.promote.ddd.dal.dto.RoleInfoDTO;
import com.brivitra.agent.promote.ddd.dal.dto.RoleListDTO;
import com.brivitra.agent.promote.ddd.query.RoleQuery;
import com.brivitra.agent.promote.web.request.CreateRoleFormRequest;
import com.brivitra.agent.promote.web.request.EditRoleFormRequest;
import com.brivitra.agent.promote.web.request.RoleListQueryRequest;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.commons.request.Page;
import com.brivitra.commons.response.PageResponse;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 *
 *  角色操作相关
 */
@RestController
@RequestMapping("/role")
public class RoleController {

    /**
     * Read side for the listing, detail and component lookups.
     */
    @Autowired
    private RoleQuery roleQuery;

    /**
     * Write side for role creation, editing and component assignment.
     */
    @Autowired
    private RoleApplication roleApplication;

    /**
     * 角色列表
     */
    @RequestMapping(value = "/search-all",produces = {"application/json"})
    @ResponseBody
    @Login
    @Permissions("1201")
    public PageResponse createRoleList(HttpSession session,@RequestBody RoleListQueryRequest roleListQueryRequest){

        // Replaces a null body with an empty request before its page is read.
        roleListQueryRequest = roleListQueryRequest == null ? new RoleListQueryRequest() : roleListQueryRequest;

        Page page = roleListQueryRequest.getPage();

        RoleCondition roleCondition = new RoleCondition();

        // Only the paging values are copied into the condition, and no filter is set on it.
        roleCondition.setPageNumber(page.getPageNO());
        roleCondition.setPageSize(page.getEveryPageCount());

        PagingResult<RoleListDTO> roleList = roleQuery.createRoleList(roleCondition);

        // Rows are returned under the key "agentRoleCommons", so clients read that key rather than
        // "items".
        return ResponseUtils.successPage(page, roleList, "agentRoleCommons", roleList.getItems());
    }

    /**
     * 新建角色
    * */
    @RequestMapping(value = "/addRole",produces = {"application/json"})
    @ResponseBody
    @Login
    @Permissions("1202")
    public Response createRole(@Validated @RequestBody CreateRoleFormRequest createRoleFormRequest){

        // Replaces a null body with an empty request. Only code and name are then copied into the
        // command.
        createRoleFormRequest = createRoleFormRequest == null ? new CreateRoleFormRequest() : createRoleFormRequest;

        CreateRoleCommand createRoleCommand = new CreateRoleCommand();

        createRoleCommand.setCode(createRoleFormRequest.getCode());
        createRoleCommand.setName(createRoleFormRequest.getName());

        roleApplication.createRole(createRoleCommand);

        // Responds with a null-payload success once createRole returns without throwing.
        return ResponseUtils.success(null);
    }

    /**
     *角色修改
     */
    @RequestMapping(value = "/editRole",produces = {"application/json"})
    @ResponseBody
    @Login
    @Permissions("1203")
    public Response editRole(@Validated @RequestBody EditRoleFormRequest editRoleFormRequest){

        editRoleFormRequest = editRoleFormRequest == null ? new EditRoleFormRequest() : editRoleFormRequest;

        EditRoleCommand editRoleCommand = new EditRoleCommand();

        // The id picks the role to update, and code and name carry its new values.
        editRoleCommand.setId(editRoleFormRequest.getId());
        editRoleCommand.setCode(editRoleFormRequest.getCode());
        editRoleCommand.setName(editRoleFormRequest.getName());

        roleApplication.editRole(editRoleCommand);

        return ResponseUtils.success(null);

    }

    /**
     *详情页信息
     */
    @RequestMapping(value = "/getRoleDetail",produces = {"application/json"})
    @ResponseBody
    @Login
    @Permissions("1204")
    public Response getRoleDetail(Long id){
        // The id is bound from a plain request parameter, not from a JSON body.
        RoleInfoDTO roleInfoDTO = roleQuery.roleInfo(id);
        return ResponseUtils.success(roleInfoDTO);
    }

    /**
     *查询全功能组件的列表
     */
    @RequestMapping(value = "/allotRoleComponents",produces = {"application/json"})
    @ResponseBody
    @Login
    @Permissions("1212")
    public Response componentListAll(){
        List<ComponentListDTO> componentListAll = roleQuery.componentListAll();
        return ResponseUtils.success(componentListAll);
    }

    /**
     *查询角色已分配了功能组件的列表
     */
    @RequestMapping(value = "/getHaving",produces = {"application/json"})
    @ResponseBody
    @Login
    @Permissions("1211")
    public Response componentListByRoleId(Long roleId){
        // roleId is bound from a request parameter, and the list returned is the components
        // already assigned to that role.
        List<ComponentListByRoleDTO> componentListByRoleDTOS = roleQuery.componentListByRoleId(roleId);
        return ResponseUtils.success(componentListByRoleDTOS);
    }

    /**
     * 功能单元分配
     */
    @RequestMapping(value = "/addRoleComponentkey",produces = {"application/json"})
    @ResponseBody
    @Login
    @Permissions("1205")
    public Response allotRoleComponent(Long roleId,String[] getString){
        // roleId and the getString array are bound from request parameters with those names. The
        // array is handed to the command unchanged as its component array.
        AllotRoleCommand allotRoleCommand = new AllotRoleCommand();

        allotRoleCommand.setComponentArray(getString);
        allotRoleCommand.setRoleId(roleId);

        roleApplication.allotRoleComponent(allotRoleCommand);

        return ResponseUtils.success(null);
    }

}
