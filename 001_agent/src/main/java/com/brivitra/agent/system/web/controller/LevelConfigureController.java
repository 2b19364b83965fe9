/*
 * Manages agent level configuration through three endpoints: a paged, filtered list, a detail
 * lookup by id, and an update. The list request becomes a LevelConfigureCondition that carries
 * both the filter fields and the paging info. That condition goes to LevelConfigureQuery, and the
 * page of DTOs is returned as response beans. Updates copy the form into an
 * UpdateLevelConfigureCommand for LevelConfigureApplication. This controller uses the base web
 * package's Response and ResponseUtils and the partner platform's PagingResult.
 */
package com.brivitra.agent.system.web.controller;

import com.brivitra.agent.base.web.common.PageUtils;
import com.brivitra.agent.base.web.common.ResponseUtils;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.base.web.response.Response;
import com.brivitra.agent.system.ddd.application.LevelConfigureApplication;
import com.brivitra.agent.system.ddd.application.command.UpdateLevelConfigureCommand;
import com.brivitra.agent.system.ddd.dal.condition.LevelConfigureCondition;
import com.brivitra.agent.system.ddd.dal.dto.LevelConfigureDTO;
import com.brivitra.agent.system.ddd.dal.dto.LevelConfigureInfoDTO;
import com.brivitra.agent.system.ddd.query.LevelConfigureQuery;
import com.brivitra.agent.system.web.request.LevelConfigureFormRequest;
import com.brivitra.agent.system.web.request.LevelConfigureQueryRequest;
import com.brivitra.agent.system.web.response.LevelConfigureInfoResponse;
import com.brivitra.agent.system.web.response.LevelConfigureResponse;
import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import static org.springframework.http.MediaType.APPLICATION_JSON_VALUE;

/**
 * 代理商等级配置相关接口类
 **/
@RestController @RequestMapping("/level")
public class LevelConfigureController extends BaseController {

    /**
     * 等级查询服务
     */
    @Autowired
    private LevelConfigureQuery levelConfigureQuery;

    /**
     * 等级配置应用服务
     */
    @Autowired
    private LevelConfigureApplication levelConfigureApplication;

    /**
     * 查询等级配置
     *
     * @param request 请求信息
     * @return Response
     */
    @RequestMapping(value = "/search", produces = APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0910")
    public Response searchLevelList(@RequestBody LevelConfigureQueryRequest request) {

        // Builds the query condition before the search, so filters and paging travel in one
        // object.
        LevelConfigureCondition levelCondition = getCondition(request);

        PagingResult<LevelConfigureDTO> pagingResult = levelConfigureQuery.searchLevelList(levelCondition);
        // The empty lambda adds no per-item mapping beyond the property copy.
        List<LevelConfigureResponse> respList = BeanUtils
                .convertCollection(pagingResult.getItems(), LevelConfigureResponse.class, (info, resp) -> {
                });
        // successPage receives the request's page, the paging result and the converted list; the
        // list goes under the key agentLevelCommons.
        return ResponseUtils.successPage(request.getPage(), pagingResult, "agentLevelCommons", respList);

    }

    /**
     * 查询等级详情
     *
     * @param id 等级id
     * @return Response
     */
    @RequestMapping(value = "/search-id", produces = APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0911")
    public Response searchLevelById(Long id) {

        LevelConfigureInfoResponse levelConfigureInfoResponse = new LevelConfigureInfoResponse();
        // The id is a plain request parameter, and the DTO is copied into a fresh response bean.
        LevelConfigureInfoDTO levelConfigureInfoDTO = levelConfigureQuery.searchLevelById(id);
        BeanUtils.convertBean(levelConfigureInfoDTO, levelConfigureInfoResponse);
        // The key here is the singular agentLevelCommon, unlike the plural key used by the list
        // endpoint.
        return ResponseUtils.success("agentLevelCommon", levelConfigureInfoResponse);
    }

    /**
     * 等级信息修改
     *
     * @param request 请求信息
     * @return Response
     */
    @RequestMapping(value = "/update", produces = APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0912")
    public Response updateLevel(@RequestBody LevelConfigureFormRequest request) {
        UpdateLevelConfigureCommand configureCommand = new UpdateLevelConfigureCommand();
        // The command is filled from the form by property-name copy and then applied by the level
        // configuration service.
        BeanUtils.convertBean(request, configureCommand);
        levelConfigureApplication.editLevelConfigure(configureCommand);
        return ResponseUtils.success();
    }

    /**
     * Fills the condition in two steps. First a property copy from the request with no callback,
     * then PageUtils.copyPage, which takes the request's page object so that paging rides on the
     * same condition.
     */
    private LevelConfigureCondition getCondition(LevelConfigureQueryRequest request) {
        LevelConfigureCondition condition = new LevelConfigureCondition();
        BeanUtils.convertBean(request, condition, null);
        PageUtils.copyPage(condition, request.getPage());
        return condition;
    }
}
