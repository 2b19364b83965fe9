/*
 * Serves the merchant-role HTTP endpoints under /merchantRole. Reads go through MerchantRoleQuery
 * and changes go through MerchantRoleApplication, both injected by Spring. Each handler turns its
 * input into a condition or command with BeanUtils, makes one call to a collaborator and wraps the
 * outcome with ResponseUtils. Add, edit, delete and component assignment return an empty success
 * response. The controller keeps no state beyond the two injected collaborators.
 */
package com.brivitra.agent.promote.web.controller;

import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.promote.ddd.application.MerchantRoleApplication;
import com.brivitra.agent.promote.ddd.application.command.AddMerchantRoleCommand;
import com.brivitra.agent.promote.ddd.application.command.EditMerchantRoleCommand;
import com.brivitra.agent.promote.ddd.application.command.GiveRoleHasComponentCommand;
import com.brivitra.agent.promote.ddd.dal.condition.MerchantRoleCondition;
import com.brivitra.agent.promote.ddd.dal.dto.ComponentDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantRoleDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantRoleHasDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantRoleInfoDTO;
import com.brivitra.agent.promote.ddd.query.MerchantRoleQuery;
import com.brivitra.agent.promote.web.request.AddMerchantRoleFormRequest;
import com.brivitra.agent.promote.web.request.EditMerchantRoleFormRequest;
import com.brivitra.agent.promote.web.request.GiveRoleHasComponentRequest;
import com.brivitra.agent.promote.web.request.MerchantRoleQueryRequest;
import com.brivitra.agent.promote.web.response.MerchantRoleHasResponse;
import com.brivitra.agent.promote.web.response.MerchantRoleInfoResponse;
import com.brivitra.agent.promote.web.response.MerchantRoleResponse;
import com.brivitra.agent.system.web.response.ComponentResponse;
import com.brivitra.commons.PageUtils;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 功能描述: 商户角色Controller
 */
@RestController
@RequestMapping("/merchantRole")
public class MerchantRoleController {


    @Autowired
    private MerchantRoleQuery merchantRoleQuery;

    @Autowired
    private MerchantRoleApplication merchantRoleApplication;


    /**
    * @Description:条件查询商户角色列表
    */
    @RequestMapping(value = "/search-all",produces = "application/json")
    @Login
    public Response searchRoleList(@RequestBody MerchantRoleQueryRequest request){
        // getCondition builds the filter and the paging together.
        MerchantRoleCondition roleCondition = getCondition(request);

        PagingResult<MerchantRoleDTO> pagingResult = merchantRoleQuery.searchRoleList(roleCondition);
        // The mapping lambda is empty, so each MerchantRoleResponse holds only what
        // convertCollection itself carries over from its DTO.
        List<MerchantRoleResponse> respList = BeanUtils.convertCollection(pagingResult.getItems(), MerchantRoleResponse.class, (info,resp)->{

        });
        // The converted list goes out under the key merchantRolevo, alongside the page taken from
        // the request and the paging result from the query, so clients read the rows from that
        // key.
        return ResponseUtils.successPage(request.getPage(), pagingResult, "merchantRolevo", respList);
    }

    /**
     * @Description:根据ID查询角色信息
     */
    @RequestMapping(value = "/getMerchantRoleId",produces = "application/json")
    @Login
    public Response searchRoleInfo(Long id ){
        // Without @RequestBody, id is bound from a request parameter, not from a JSON body. The
        // empty response object is then filled from the DTO returned for that id.
        MerchantRoleInfoResponse roleInfoResponse = new MerchantRoleInfoResponse();

        MerchantRoleInfoDTO merchantRoleInfoDTO = merchantRoleQuery.searchMerchantRoleById(id);
        BeanUtils.convertBean(merchantRoleInfoDTO,roleInfoResponse);
        return ResponseUtils.success(roleInfoResponse);
    }

    /**
    * @Description:新增商户角色信息
    */
    @RequestMapping(value = "/addRole",produces = "application/json")
    @Login
    public Response addMerchantRole(@RequestBody AddMerchantRoleFormRequest roleFormRequest){
        AddMerchantRoleCommand roleCommand = new AddMerchantRoleCommand();
        // The web form is mapped onto a fresh command, so the application layer receives only
        // AddMerchantRoleCommand.
        BeanUtils.convertBean(roleFormRequest,roleCommand);
        merchantRoleApplication.addMerchantRole(roleCommand);
        return ResponseUtils.success();
    }

    /**
    * @Description:编辑角色信息
    */
    @RequestMapping(value = "/editRole",produces = "application/json")
    @Login
    public Response editMerchantRole(@RequestBody EditMerchantRoleFormRequest editFormRequest){
        EditMerchantRoleCommand editRoleCommand = new EditMerchantRoleCommand();
        // editRole follows the same pattern as addRole: the body is mapped onto a new command, and
        // the response is success whenever editMerchantRole returns without throwing.
        BeanUtils.convertBean(editFormRequest,editRoleCommand);
        merchantRoleApplication.editMerchantRole(editRoleCommand);
        return ResponseUtils.success();
    }

    /**
     * @Description:删除商户角色
     */
    @RequestMapping(value = "/deleteRole",produces = "application/json")
    @Login
    public Response deleteMerchantRole(Long id){
        // id comes from a request parameter. Success is reported whenever deleteMerchantRole
        // returns without throwing.
        merchantRoleApplication.deleteMerchantRole(id);
        return ResponseUtils.success();
    }



    /**
     * @Description:查询所有的组件信息
     */
    @RequestMapping(value = "/getAllComponent",produces = "application/json")
    @Login
    public Response getAllComponent(){

        // Unlike getHaving, this takes no role id and returns every component from
        // searchAllComponent.
        List<ComponentDTO> componentDTOs = merchantRoleQuery.searchAllComponent();
        List<ComponentResponse> result = BeanUtils.convertCollection(componentDTOs, ComponentResponse.class, (info, resp) -> {});
        return ResponseUtils.success(result);

    }


    /**
     * @Description:查询当前角色已有的组件权限
     */
    @RequestMapping(value = "/getHaving",produces = "application/json")
    @Login
    public Response getHavingComponent(Long roleId){

        // roleId is a request parameter. The result lists only the components already linked to
        // that role.
        List<MerchantRoleHasDTO> merchantRoleHasDTOs =  merchantRoleQuery.searchHaving(roleId);
        List<MerchantRoleHasResponse> merchantRoleHases = BeanUtils.convertCollection(merchantRoleHasDTOs, MerchantRoleHasResponse.class, (info, resp) -> {
        });
        return ResponseUtils.success(merchantRoleHases);

        }




    /**
     * @Description:给角色设置所拥有的权限
     */
    @RequestMapping(value = "/addRoleComponentkey",produces = "application/json")
    @Login
    public Response allotRoleComponent(GiveRoleHasComponentRequest request){
        // This handler has no @RequestBody, so its fields are bound from request parameters,
        // unlike addRole and editRole, which read a JSON body.
        GiveRoleHasComponentCommand command= new GiveRoleHasComponentCommand();
        BeanUtils.convertBean(request,command);

        merchantRoleApplication.giveComponent(command);
        return ResponseUtils.success();
    }



    /**
    * @Description:生成查询前端所传的请求条件
    */
    private MerchantRoleCondition getCondition(MerchantRoleQueryRequest request) {

        MerchantRoleCondition condition = new MerchantRoleCondition();
        BeanUtils.convertBean(request, condition, null);
        // Paging lives in the request's nested page object, so it is copied onto the condition
        // separately after the flat field conversion.
        PageUtils.copyPage(condition, request.getPage());

        return condition;
    }



}
