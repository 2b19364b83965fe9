/*
 * Declares the level-configuration read endpoints under /business-level-configure-query. One is a
 * paged list filtered by a LevelConfigureCondition that returns LevelConfigureDTO rows; the other
 * is a single-record lookup by id that returns the fuller LevelConfigureInfoDTO.
 */
package com.brivitra.agent.system.ddd.query;

import com.brivitra.agent.system.ddd.dal.condition.LevelConfigureCondition;
import com.brivitra.agent.system.ddd.dal.dto.LevelConfigureDTO;
import com.brivitra.agent.system.ddd.dal.dto.LevelConfigureInfoDTO;
import com.brivitra.agent.system.ddd.query.request.SearchLevelByIdRequest;
import com.brivitra.commons.page.PagingResult;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The list call returns the PagingResult from the commons page package, while the schedule-job
 * queries use the partner platform PagingResult, so the two result types cannot be mixed.
 */
@RequestMapping("/business-level-configure-query")
public interface LevelConfigureQuery {

    /**
     * 根据条件查询级别列表
     */
    @RequestMapping(value = "/search-level-list", method = RequestMethod.POST)
    PagingResult<LevelConfigureDTO> searchLevelList(
            LevelConfigureCondition condition
    );

    /**
     * 根据id查询详情
     */
    @RequestMapping(value = "/search-level-byid", method = RequestMethod.POST)
    LevelConfigureInfoDTO searchLevelById(SearchLevelByIdRequest request);
}
