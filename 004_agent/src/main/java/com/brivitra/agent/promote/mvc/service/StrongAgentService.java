package com.brivitra.agent.promote.mvc.service;

import com.brivitra.agent.promote.mvc.service.condition.StrongAgentQueryCondition;
import com.brivitra.agent.promote.mvc.service.dto.DistrictDxModel;
import com.brivitra.agent.promote.mvc.service.dto.StrongAgentFormRequest;
import com.brivitra.agent.promote.mvc.service.dto.StrongAgentModel;
import com.brivitra.agent.promote.mvc.service.request.StrongAgentIdReq;
import com.brivitra.commons.page.PagingResult;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 *     强代理服务
 *
 */
@RequestMapping("/business-promote-strong-agent-service")
public interface StrongAgentService {

    /**
     * 删除强代理
     *
     * @param request
     */
    @RequestMapping(value = "/delete-strong-agent",method = RequestMethod.POST)
    void deleteStrongAgent(StrongAgentIdReq request);

    /**
     * 行政区代理列表
     *
     * @param condition
     * @return
     */
    @RequestMapping(value = "/search-district-agent-list",method = RequestMethod.POST)
    PagingResult<DistrictDxModel> searchDistrictAgentList(StrongAgentQueryCondition condition);

    /**
     * 添加强代理
     *
     * @param request
     * @throws Exception
     */
    @RequestMapping(value = "/strong-agent-form-request",method = RequestMethod.POST)
    void addStrongAgent(StrongAgentFormRequest request) throws Exception;

    /**
     * 强代理详情
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "/strong-detail",method = RequestMethod.POST)
    StrongAgentModel strongDetail(StrongAgentIdReq request);

    /**
     * 获取强代理行政区列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "/get-district-list",method = RequestMethod.POST)
    List<DistrictDxModel> getDistrictList(StrongAgentIdReq request);

    /**
     * 获取强代理列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "/get-strong-agent-list",method = RequestMethod.POST)
    List<StrongAgentModel> getStrongAgentList(StrongAgentIdReq request);

    /**
     * 强代理列表
     *
     * @param condition
     * @return
     */
    @RequestMapping(value = "/search-strong-agent-list",method = RequestMethod.POST)
    PagingResult<StrongAgentModel> searchStrongAgentList(StrongAgentQueryCondition condition);
}
