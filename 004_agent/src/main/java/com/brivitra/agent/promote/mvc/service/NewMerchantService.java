package com.brivitra.agent.promote.mvc.service;

import com.brivitra.agent.promote.mvc.dao.dto.MerchantInfoResponse;
import com.brivitra.agent.promote.mvc.dao.dto.RegionAllResponse;
import com.brivitra.agent.promote.mvc.dao.dto.SubAgentListInfoResponse;
import com.brivitra.agent.promote.mvc.dao.dto.TransitionResponse;
import com.brivitra.agent.promote.mvc.service.command.MerchantListVO;
import com.brivitra.agent.promote.mvc.service.command.MerchantVO;
import com.brivitra.agent.promote.mvc.service.command.SubAgentListVO;
import com.brivitra.agent.promote.mvc.service.dto.IndustryDTO;
import com.brivitra.agent.promote.mvc.service.dto.MerchantCreateDTO;
import com.brivitra.agent.promote.mvc.service.request.TransitionRequest;
import com.brivitra.microservice.common.PageResponse;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 新商户
 *
 */
@RequestMapping("/business-merchant-service-new")
public interface NewMerchantService {

    /**
     * 商户创建
     *
     * @param merchantCreateVO 商户创建
     * @return
     */
    @Transactional
    @RequestMapping(value = "/create", method = RequestMethod.POST)
    MerchantCreateDTO create(@RequestBody MerchantVO merchantCreateVO);

    /**
     * 商户修改
     *
     * @param merchantCreateVO
     * @return
     */
    @Transactional
    @RequestMapping(value = "/update", method = RequestMethod.POST)
    String update(@RequestBody MerchantVO merchantCreateVO);

    /**
     * 商户禁用
     *
     * @param merchantId 商户禁用请求
     * @return
     */
    @Transactional
    @RequestMapping(value = "/delete/{merchantId}", method = RequestMethod.POST)
    String delete(@PathVariable(name = "merchantId") Long merchantId);

    /**
     * 商户信息
     *
     * @param merchantId 商户信息请求
     * @return
     */
    @RequestMapping(value = "/info/{merchantId}", method = RequestMethod.GET)
    MerchantInfoResponse info(@PathVariable(name = "merchantId") Long merchantId);

    /**
     * 商户列表
     *
     * @param request 商户列表请求
     * @return
     */
    @RequestMapping(value = "/list", method = RequestMethod.POST)
    PageResponse list(@RequestBody MerchantListVO request);


    /**
     * 商户所属行业
     *
     * @return
     */
    @RequestMapping(value = "/search-list-industry", method = RequestMethod.GET)
    List<IndustryDTO> searchListIndustry();

    /**
     * 子代理商供下级选择
     *
     * @param subReq 入驻用户信息
     * @return
     */
    @RequestMapping(value = "/sub-list", method = RequestMethod.POST)
    List<SubAgentListInfoResponse> subAgentList(@RequestBody SubAgentListVO subReq);

    /**
     * 入驻地区
     *
     * @return
     */
    @RequestMapping(value = "/region-all", method = RequestMethod.POST)
    List<RegionAllResponse> queryRegionAll();

    /**
     * 转换类型
     *
     * @param request 转换类型
     * @return
     */
    @RequestMapping(value = "/transition-region", method = RequestMethod.POST)
    TransitionResponse transitionRegion(@RequestBody TransitionRequest request);

}
