/*
 * Declares the HTTP contract for advertising placements: a paged search driven by a filter
 * condition, a single-item detail lookup, and saving an auditing record. Each method is a POST
 * whose full path joins the type-level prefix and the method value. AdvertisingQueryClient extends
 * this interface, so remote callers reach the same paths.
 */
package com.brivitra.agent.business.ddd.query;

import com.brivitra.agent.business.ddd.dal.condition.AdvertisingCheckCondition;
import com.brivitra.agent.business.ddd.dal.dto.AdvAuditingRecode;
import com.brivitra.agent.business.ddd.dal.dto.AdvertisingServeDetailResponse;
import com.brivitra.agent.business.ddd.dal.dto.AdvertisingServeListResponse;
import com.brivitra.agent.business.ddd.query.request.AdvertisingDetailQueryIdRequest;
import com.brivitra.commons.page.PagingResult;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Prefix for every method path, so searchForPage maps to /advertising-query/search-for-page.
 */
@RequestMapping("/advertising-query")
public interface AdvertisingQuery {
    /**
     * 分页条件查询广告投放管理
     * @param condition
     * @return
     */
    @RequestMapping(value = "/search-for-page", method = RequestMethod.POST)
    PagingResult<AdvertisingServeListResponse> searchForPage(AdvertisingCheckCondition condition);



    /**
     * 查询广告详情
     * @param request
     * @return
     */
    @RequestMapping(value = "/search-detail", method = RequestMethod.POST)
    AdvertisingServeDetailResponse searchAdvDetail(AdvertisingDetailQueryIdRequest request);

    /**
     * 保存广告投放记录
     * @param record
     */
    @RequestMapping(value = "/saveRecorde", method = RequestMethod.POST)
    void saveRecorde(AdvAuditingRecode record);
}
