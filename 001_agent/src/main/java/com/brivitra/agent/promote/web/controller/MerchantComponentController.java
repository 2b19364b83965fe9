/*
 * Exposes merchant component management: paged search, lookup by id, add, edit, delete, listing
 * all components for an id, and adding or deleting child ("son") components. Reads go through
 * MerchantComponentQuery. Writes go through MerchantComponentApplication, after the form request
 * is copied into a command object. Every endpoint requires @Login, but none declares @Permissions.
 * The JSON content type is set on each mapping rather than on the class.
 */
package com.brivitra.agent.promote.web.controller;

import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.promote.ddd.application.MerchantComponentApplication;
import com.brivitra.agent.promote.ddd.application.command.AddMerchantComponentCommand;
import com.brivitra.agent.promote.ddd.application.command.AddSonComponentCommand;
import com.brivitra.agent.promote.ddd.application.command.EditMerchantComponentCommand;
import com.brivitra.agent.promote.ddd.dal.condition.MerchantResourceCondition;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantComponentCommonDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantComponentDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantComponentInfoDTO;
import com.brivitra.agent.promote.ddd.query.MerchantComponentQuery;
import com.brivitra.agent.promote.web.request.AddMerchantComponentFormRequest;
import com.brivitra.agent.promote.web.request.AddSonComponentFormRequest;
import com.brivitra.agent.promote.web.request.EditMerchantComponentFormRequest;
import com.brivitra.agent.promote.web.request.MerchantComponentQueryRequest;
import com.brivitra.agent.promote.web.response.MerchantComponentInfoResponse;
import com.brivitra.agent.promote.web.response.MerchantComponentResponse;
import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.commons.PageUtils;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/merchantComponent")
public class MerchantComponentController {

    /**
     * Serves the read endpoints: search, lookup by id and list all.
     */
    @Autowired
    private MerchantComponentQuery merchantComponentQuery;

    /**
     * Serves the write endpoints: add, edit, delete, add son and delete son.
     */
    @Autowired
    private MerchantComponentApplication application;

    @RequestMapping(value = "/search-all", produces = "application/json")
    @Login
    public Response searchList(@RequestBody MerchantComponentQueryRequest request) {
        // 转换查询条件
        MerchantResourceCondition componentCondition = getCondition(request);

        // 获取组件列表
        PagingResult<MerchantComponentDTO> pagingResult = merchantComponentQuery.searchComponentList(componentCondition);

        // The per-item callback is empty, so each response holds only the fields copied from its
        // DTO.
        List<MerchantComponentResponse> respList = BeanUtils.convertCollection(pagingResult.getItems(),
                MerchantComponentResponse.class, (info, resp) -> {
                });

        // Rows go under the key "merchantComponentCommon", not "dataList" as in the commission
        // controller.
        return ResponseUtils.successPage(request.getPage(), pagingResult, "merchantComponentCommon", respList);
    }

    @RequestMapping(value = "/getMerchantId", produces = "application/json")
    @Login
    public Response getMerchantComponentInfo(Long id) {
        MerchantComponentInfoResponse response = new MerchantComponentInfoResponse();
        MerchantComponentInfoDTO componentInfoDTO = merchantComponentQuery.getComponentById(id);
        // Fields are copied from the query result onto a fresh response, which is returned even
        // when nothing is copied into it.
        BeanUtils.convertBean(componentInfoDTO, response);
        return ResponseUtils.success(response);
    }

    @RequestMapping(value = "/addMerchantComponent", produces = "application/json")
    @Login
    public Response addMerchantComponent(@RequestBody AddMerchantComponentFormRequest request) {
        AddMerchantComponentCommand addComponent = new AddMerchantComponentCommand();
        // All form fields are copied into the command. The command, not the request, is what the
        // application layer receives.
        BeanUtils.convertBean(request, addComponent);
        application.addComponent(addComponent);

        return ResponseUtils.success();
    }

    @RequestMapping(value = "/editMerchantComponent", produces = "application/json")
    @Login
    public Response editMerchantComponent(@RequestBody EditMerchantComponentFormRequest editRequest) {
        EditMerchantComponentCommand editComponent = new EditMerchantComponentCommand();
        // Same request-to-command copy as add, using the edit command type.
        BeanUtils.convertBean(editRequest, editComponent);
        application.editComponent(editComponent);
        return ResponseUtils.success();
    }

    @RequestMapping(value = "/delMerchantComponent", produces = "application/json")
    @Login
    public Response deleteMerchantComponentById(Long id) {
        // The id comes from a request parameter and goes straight to the application layer.
        application.deleteComponent(id);
        return ResponseUtils.success();
    }

    @RequestMapping(value = "/getAllRoleComponent", produces = "application/json")
    @Login
    public Response getAllComponent(Long id) {
        // The DTOs are returned as they are, with no conversion into a response class.
        List<MerchantComponentCommonDTO> commonDTOs = merchantComponentQuery.getAllComponent(id);
        return ResponseUtils.success(commonDTOs);
    }

    @RequestMapping(value = "/addSonComponent", produces = "application/json")
    @Login
    public Response addSonComponent(@RequestBody AddSonComponentFormRequest request){
        AddSonComponentCommand addComponent = new AddSonComponentCommand();
        // Copies the son form into its own command type before the application call.
        BeanUtils.convertBean(request, addComponent);
        application.addSonComponent(addComponent);
        return ResponseUtils.success();
    }

    @RequestMapping(value = "/deleteSon", produces = "application/json")
    @Login
    public Response deleteSonAll(Long id) {
        // Removes child components through deleteSonAll, keyed by the id request parameter.
        application.deleteSonAll(id);
        return ResponseUtils.success();
    }

    private MerchantResourceCondition getCondition(MerchantComponentQueryRequest request) {
        MerchantResourceCondition condition = new MerchantResourceCondition();
        // The whole request is copied, not a nested query object as in the commission controller.
        // Paging is then copied from request.getPage().
        BeanUtils.convertBean(request, condition, null);
        PageUtils.copyPage(condition, request.getPage());
        return condition;
    }


}
