/*
 * Declares the POST contract for material records: a paged filtered search, a lookup by id, and a
 * second paged search at /search-for-index that takes the same condition type. MaterialQueryClient
 * reuses these mappings for remote calls.
 */
package com.brivitra.agent.business.ddd.query;

import com.brivitra.agent.business.ddd.dal.condition.MaterialQueryCondition;
import com.brivitra.agent.business.ddd.dal.dto.MaterialDTO;
import com.brivitra.agent.business.ddd.query.request.MaterialQueryIdRequest;
import com.brivitra.commons.page.PagingResult;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * All paths carry this prefix, so searchForIndex is reached at
 * /business-material-query/search-for-index.
 */
@RequestMapping("/business-material-query")
public interface MaterialQuery {

    /**
     * 分页条件查询素材
     * @param condition
     * @return
     */
    @RequestMapping(value = "/search-for-page", method = RequestMethod.POST)
    PagingResult<MaterialDTO> searchForPage(MaterialQueryCondition condition);

    /**
     * 根据id查询
     * @param materialQueryIdRequest
     * @return
     */
    @RequestMapping(value = "/search-material-byid", method = RequestMethod.POST)
    MaterialDTO searchMaterialById(MaterialQueryIdRequest materialQueryIdRequest);

    /**
     * 查询素材图
     * @param condition
     * @return
     */
    @RequestMapping(value = "/search-for-index", method = RequestMethod.POST)
    PagingResult<MaterialDTO> searchForIndex(MaterialQueryCondition condition);
}
