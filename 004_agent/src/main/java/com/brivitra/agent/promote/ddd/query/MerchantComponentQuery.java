/*
 * Declares POST query endpoints for merchant components: a paged search, a single lookup by id and
 * an unpaged fetch of all components.
 */
package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.condition.MerchantResourceCondition;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantComponentCommonDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantComponentDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantComponentInfoDTO;
import com.brivitra.agent.promote.ddd.query.request.GetAllComponentRequest;
import com.brivitra.agent.promote.ddd.query.request.GetComponetRequest;
import com.brivitra.commons.page.PagingResult;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Each method value is appended to this prefix, for example
 * /business-merchant-component-query/get-all-component.
 */
@RequestMapping("/business-merchant-component-query")
public interface MerchantComponentQuery {
    /**
     * The result is paged through PagingResult, with the filters carried by
     * MerchantResourceCondition.
     */
    @RequestMapping(value = "/search-component-list",method = RequestMethod.POST)
    PagingResult<MerchantComponentDTO> searchComponentList(MerchantResourceCondition condition);

    /**
     * Returns MerchantComponentInfoDTO, a detail type distinct from the MerchantComponentDTO rows
     * of the paged search.
     */
    @RequestMapping(value = "/get-component-by-id",method = RequestMethod.POST)
    MerchantComponentInfoDTO getComponentById(GetComponetRequest request);

    /**
     * Returns the whole list at once, with no paging.
     */
    @RequestMapping(value = "/get-all-component",method = RequestMethod.POST)
    List<MerchantComponentCommonDTO> getAllComponent(GetAllComponentRequest request);
}
