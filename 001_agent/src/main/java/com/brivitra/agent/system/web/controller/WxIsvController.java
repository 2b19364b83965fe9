/*
 * Exposes the WeChat ISV endpoints under /isv/weixin: a list, a detail lookup by id and a change
 * to an ISV's merchant profit share. Reads go through PromoteWxIsvQuery and the change through
 * WxIsvApplication, each fed by a BeanUtils copy between request, DTO, command and response types.
 * Responses are built with the commons Response and ResponseUtils, not the base web ones used by
 * the schedule controllers.
 */
package com.brivitra.agent.system.web.controller;

import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.system.ddd.application.WxIsvApplication;
import com.brivitra.agent.system.ddd.application.command.EditWxIsvCommand;
import com.brivitra.agent.system.ddd.dal.dto.WxIsvDTO;
import com.brivitra.agent.system.ddd.dal.dto.WxIsvInfoDTO;
import com.brivitra.agent.system.ddd.query.PromoteWxIsvQuery;
import com.brivitra.agent.system.web.request.EditWxIsvFormRequest;
import com.brivitra.agent.system.web.response.WxIsvInfoResponse;
import com.brivitra.agent.system.web.response.WxIsvResponse;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/isv/weixin")
public class  WxIsvController extends BaseController{

    @Autowired
    private PromoteWxIsvQuery wxIsvQuery;
    @Autowired
    private WxIsvApplication wxIsvApplication;

    /**
     * 微信ISV列表
     */
    @RequestMapping(value = "/search", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("1401")
    public Response searchWxIsvList(){

        // The search takes no filter or page input, and only the items of the paging result are
        // used, so no paging data reaches the caller.
        final PagingResult<WxIsvDTO> pagingResult = wxIsvQuery.searchWxIsvList();
        List<WxIsvResponse> respList = BeanUtils.convertCollection(pagingResult.getItems(), WxIsvResponse.class,
                (info, resp) -> {
                });

        // The list is returned under the key "agentWXIsvCommons".
        return ResponseUtils.success("agentWXIsvCommons", respList);
    }

    /**
     * 微信ISV详情
     */
    @RequestMapping(value = "/info", produces = MediaType.APPLICATION_JSON_VALUE)
    @Permissions("1405")
    public Response searchWxIsvInfo(Long id){

        // The id has no annotation, so Spring binds it from the request parameter named id, and it
        // is null when that parameter is absent.
        WxIsvInfoResponse wxIsvInfoResponse = new WxIsvInfoResponse();

        WxIsvInfoDTO wxIsvInfoDTO = wxIsvQuery.searchWxIsvInfo(id);

        BeanUtils.convertBean(wxIsvInfoDTO,wxIsvInfoResponse);

        return ResponseUtils.success(wxIsvInfoResponse);
    }

    /**
     * 变更商户分润
     */
    @RequestMapping(value = "/edit-prorata", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("1402")
    public Response editWxIsv(@RequestBody EditWxIsvFormRequest request){

        // The form's id, newProrata and effectTime are copied into the command that
        // WxIsvApplication applies.
        EditWxIsvCommand command = new EditWxIsvCommand();
        BeanUtils.convertBean(request,command);
        wxIsvApplication.editWxIsv(command);
        return ResponseUtils.success();
    }

}
