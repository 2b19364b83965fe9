/*
 * Declares the POST endpoints for open applications: a paged search and an unpaged list that both
 * take an OpenApplicationCondition, and a detail lookup by id request. Each call returns
 * OpenApplicationDTO objects, either wrapped in PagingResult, as a plain List, or as a single
 * item.
 */
package com.brivitra.agent.openapp.ddd.query;

import com.brivitra.agent.openapp.ddd.dal.condition.OpenApplicationCondition;
import com.brivitra.agent.openapp.ddd.dal.dto.OpenApplicationDTO;
import com.brivitra.agent.openapp.ddd.query.request.OpenApplicationQueryIdRequest;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Shares this base path with the merchant and Tiger queries; each sub-path below must stay unique
 * across all three.
 */
@RequestMapping("/business-openapp-query")
public interface OpenApplicationQuery {

    /**
     * 开放应用分页查询
     * @param condition
     * @return
     */
    @RequestMapping(value = "/search-open-application-page",method = RequestMethod.POST)
    PagingResult<OpenApplicationDTO> searchOpenApplicationPage(OpenApplicationCondition condition);

    /**
     * 开放应用集合查询
     * @param condition
     * @return
     */
    @RequestMapping(value = "/search-open-application-list",method = RequestMethod.POST)
    List<OpenApplicationDTO> searchOpenApplicationList(OpenApplicationCondition condition);

    /**
     * 开放应用详情查询
     * @param request
     * @return
     */
    @RequestMapping(value = "/search-open-application-detail",method = RequestMethod.POST)
    OpenApplicationDTO searchOpenApplicationDetail(OpenApplicationQueryIdRequest request);

}
