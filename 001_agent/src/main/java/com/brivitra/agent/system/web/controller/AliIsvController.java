/*
 * Serves the Alipay ISV screens: a list, a single-record view for the edit form, and a
 * proportional-rate edit. Reads go through PromoteALiIsvQuery, and their results are copied into
 * response beans. The edit copies the request body into an EditALiIsvCommand and hands it to
 * ALiIsvApplication. Each endpoint is guarded by its own permission code.
 */
package com.brivitra.agent.system.web.controller;

import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.system.ddd.application.ALiIsvApplication;
import com.brivitra.agent.system.ddd.application.command.EditALiIsvCommand;
import com.brivitra.agent.system.ddd.dal.dto.ALiIsvInfoDTO;
import com.brivitra.agent.system.ddd.dal.dto.AliIsvDTO;
import com.brivitra.agent.system.ddd.query.PromoteALiIsvQuery;
import com.brivitra.agent.system.web.request.EditALiIsvRequest;
import com.brivitra.agent.system.web.response.ALiIsvInfoResponse;
import com.brivitra.agent.system.web.response.ALiIsvResponse;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import static org.springframework.http.MediaType.APPLICATION_JSON_VALUE;

/**
 *支付宝代理商列表
 */
@RestController
@RequestMapping(value = "/isv/alipay")
public class AliIsvController {

    /**
     * 支付宝ISV查询
     */
    @Autowired
    private PromoteALiIsvQuery aLiIsvQuery;

    /**
     * 支付宝ISV应用服务
     */
    @Autowired
    private ALiIsvApplication application;

    /**
     * 显示支付宝信息
     */
    @RequestMapping(value = "/search", produces = APPLICATION_JSON_VALUE)
    @Login
    @Permissions("1403")
    public Response searchALiIsvList(){
        // The query returns a paging result, but only its items are used here; page totals are not
        // sent back to the client.
        PagingResult<AliIsvDTO> pagingResult = aLiIsvQuery.searchALiIsvList();
        // The empty lambda is a per-item hook that adds nothing beyond the plain property copy.
        List<ALiIsvResponse> respList = BeanUtils.convertCollection(pagingResult.getItems(),ALiIsvResponse.class, (info, resp) -> {});
        return ResponseUtils.success("agentAliIsvCommons", respList);
    }

    /**
     * 点击阿里isv编辑按钮 显示信息
     */
    @RequestMapping(value = "/info", produces = APPLICATION_JSON_VALUE)
    @Permissions("1406")
    public Response searchALiIsvInfo(Long id){
        ALiIsvInfoResponse aLiIsvInfoResponse = new ALiIsvInfoResponse();
        // The id comes from a plain request parameter. The response object is created first and
        // then filled from the DTO by property copy.
        ALiIsvInfoDTO aLiIsvInfoDTO = aLiIsvQuery.searchALiIsvInfo(id);
        BeanUtils.convertBean(aLiIsvInfoDTO,aLiIsvInfoResponse);
        return ResponseUtils.success(aLiIsvInfoResponse);
    }

    /**
     * 编辑阿里isv 按比例设置
     */
    @RequestMapping(value = "/edit-prorata",produces = APPLICATION_JSON_VALUE)
    @Login
    @Permissions("1404")
    public Response editALiIsv(@RequestBody EditALiIsvRequest request){
        EditALiIsvCommand editALiIsvCommand = new EditALiIsvCommand();
        // Fields are copied by matching property names, so the request and the command must share
        // a name for a value to reach the application service.
        BeanUtils.convertBean(request,editALiIsvCommand);
        application.editALiIsv(editALiIsvCommand);
        // Returns a success body with no data once the edit call returns.
        return ResponseUtils.success();
    }

}
