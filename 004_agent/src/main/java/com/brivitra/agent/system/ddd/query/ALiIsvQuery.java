package com.brivitra.agent.system.ddd.query;

import com.brivitra.agent.system.ddd.dal.dto.ALiIsvDTO;
import com.brivitra.agent.system.ddd.dal.dto.ALiIsvInfoDTO;
import com.brivitra.agent.system.ddd.query.request.SearchALiIsvInfoQueryRequest;
import com.brivitra.commons.page.PagingResult;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * <p>
 * 支付宝服务商 查询接口
 * </p>
 */
@RequestMapping("/business-ali-isv-query")
public interface ALiIsvQuery {

    /**
     * 支付宝服务商查询
     */
    @RequestMapping(value = "/search-ali-isv-list", method = RequestMethod.POST)
    PagingResult<ALiIsvDTO> searchALiIsvList();

    /**
     * 根据id查询服务商详情
     */
    @RequestMapping(value = "/search-ali-isv-info", method = RequestMethod.POST)
    ALiIsvInfoDTO searchALiIsvInfo(SearchALiIsvInfoQueryRequest request);
}
