/*
 * Declares the POST endpoints for a merchant's applications: a paged list filtered by a
 * MerchantApplicationCondition and a single detail lookup by an id request. The mappings sit under
 * the same base path as the open-application and Tiger queries. They stay apart only through their
 * distinct sub-paths.
 */
package com.brivitra.agent.openapp.ddd.query;

import com.brivitra.agent.openapp.ddd.dal.condition.MerchantApplicationCondition;
import com.brivitra.agent.openapp.ddd.dal.dto.MerchantApplicationDTO;
import com.brivitra.agent.openapp.ddd.query.request.MerchantApplicationQueryIdRequest;
import com.brivitra.partner.platform.common.basic.PagingResult;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * This base path is shared with OpenApplicationQuery and TigerApplicationQuery, so a new sub-path
 * here must not repeat one declared there.
 */
@RequestMapping("/business-openapp-query")
public interface MerchantApplicationQuery {

    /**
     * 查询商户已使用的应用列表
     * @param condition
     * @return
     */
    @RequestMapping(value = "/search-all-application-list",method = RequestMethod.POST)
    PagingResult<MerchantApplicationDTO> searchAllapplicationList(MerchantApplicationCondition condition);

    /**
     * 查询应用详情
     * @param request
     * @return
     */
    @RequestMapping(value = "/get-application-detail",method = RequestMethod.POST)
    MerchantApplicationDTO getApplicationDetail(MerchantApplicationQueryIdRequest request);
}
