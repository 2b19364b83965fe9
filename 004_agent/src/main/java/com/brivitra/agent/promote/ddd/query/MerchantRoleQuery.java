/*
 * Declares POST query endpoints for merchant roles: a paged role list, one role's details, every
 * component, and searchHaving, which returns MerchantRoleHasDTO rows.
 */
package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.condition.MerchantRoleCondition;
import com.brivitra.agent.promote.ddd.dal.dto.ComponentDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantRoleDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantRoleHasDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantRoleInfoDTO;
import com.brivitra.agent.promote.ddd.query.request.SearchHavingRequest;
import com.brivitra.agent.promote.ddd.query.request.SearchMerchantRoleRequest;
import com.brivitra.commons.page.PagingResult;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Paths are this prefix plus each method value, for example
 * /business-merchant-role-query/search-having.
 */
@RequestMapping("/business-merchant-role-query")
public interface MerchantRoleQuery {

    @RequestMapping(value = "/search-role-list",method = RequestMethod.POST)
    PagingResult<MerchantRoleDTO> searchRoleList(MerchantRoleCondition condition);

    @RequestMapping(value = "/search-merchant-role-byid",method = RequestMethod.POST)
    MerchantRoleInfoDTO searchMerchantRoleById(SearchMerchantRoleRequest request);

    /**
     * Takes no argument and returns every ComponentDTO unpaged, unlike the paged searchRoleList.
     */
    @RequestMapping(value = "/search-all-component",method = RequestMethod.POST)
    List<ComponentDTO> searchAllComponent();

    /**
     * Takes its own SearchHavingRequest and returns a plain list, not a page.
     */
    @RequestMapping(value = "/search-having",method = RequestMethod.POST)
    List<MerchantRoleHasDTO> searchHaving(SearchHavingRequest request);
}
