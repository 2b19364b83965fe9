package com.brivitra.agent.promote.mvc.service;

import com.brivitra.agent.promote.mvc.dao.dto.MerchantInfoResponse;
import com.brivitra.agent.promote.mvc.service.dto.MerchantDTO;
import com.brivitra.agent.promote.mvc.service.dto.PageResult;
import com.brivitra.agent.promote.mvc.service.request.MerchantQueryIdRequest;
import com.brivitra.agent.promote.mvc.service.request.MerchantQueryListServiceRequest;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 商户查询服务
 *
 */
@RequestMapping("/business-merchant-query-service")
public interface MerchantQueryService {

    /**
     * 商户列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "/list",method = RequestMethod.POST)
    PageResult list(MerchantQueryListServiceRequest request);

    /**
     * 商户基本信息
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "/info",method = RequestMethod.POST)
    MerchantInfoResponse info(MerchantQueryIdRequest request);

    /************************************************************************************************************
     *                                         内部使用部分
     ************************************************************************************************************/
    /**
     * 获取商户信息
     *
     * @param merchantId 商户ID
     * @return 商户实体信息
     */
    @RequestMapping(value = "/get/{merchantId}",method = RequestMethod.GET)
    MerchantDTO get(@PathVariable(name = "merchantId") Long merchantId);

}
