package com.brivitra.agent.system.ddd.query;

import com.brivitra.agent.system.ddd.dal.dto.WxIsvDTO;
import com.brivitra.agent.system.ddd.dal.dto.WxIsvInfoDTO;
import com.brivitra.agent.system.ddd.query.request.SearchWxIsvInfoQueryRequest;
import com.brivitra.commons.page.PagingResult;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * <p>
 * 微信服务商 查询接口
 * </p>
 */
@RequestMapping("/business-wx-isv-query")
public interface WxIsvQuery {

    /**
     * 微信服务商查询
     */
    @RequestMapping(value = "/search-wx-isv-list", method = RequestMethod.POST)
    PagingResult<WxIsvDTO> searchWxIsvList();


    /**
     * 根据id查询服务商详情
     */
    @RequestMapping(value = "/search-wx-isv-info", method = RequestMethod.POST)
    WxIsvInfoDTO searchWxIsvInfo(SearchWxIsvInfoQueryRequest request);
}
