/*
 * Declares the POST contract for notices, shaped like MaterialQuery: a paged search, a lookup by
 * id, and an index search that shares the paged search's condition type. NoticeQueryClient extends
 * it so callers invoke these paths remotely.
 */
package com.brivitra.agent.business.ddd.query;

import com.brivitra.agent.business.ddd.dal.condition.NoticeQueryCondition;
import com.brivitra.agent.business.ddd.dal.dto.NoticeDTO;
import com.brivitra.agent.business.ddd.query.request.NoticeQueryIdRequest;
import com.brivitra.commons.page.PagingResult;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * This prefix separates notice paths from the identical method values used by the material and
 * advertising queries.
 */
@RequestMapping("/business-notice-query")
public interface NoticeQuery {

    /**
     *  分页条件查询公告
     * @param condition
     * @return
     */
    @RequestMapping(value = "/search-for-page", method = RequestMethod.POST)
    PagingResult<NoticeDTO> searchForPage(NoticeQueryCondition condition);

    /**
     * 根据ID查询公告
     * @param id
     * @return
     */
    @RequestMapping(value = "/search-notice-byid", method = RequestMethod.POST)
    NoticeDTO searchNoticeById(NoticeQueryIdRequest id);

    /**
     * 查询首页公告
     * @param condition
     * @return
     */
    @RequestMapping(value = "/search-for-index", method = RequestMethod.POST)
    PagingResult<NoticeDTO> searchForIndex(NoticeQueryCondition condition);
}
