/*
 * Declares POST endpoints for extend applications under one base path: a paged search, a full list
 * and a count. The first two take an ExtendApplicationCondition. The count takes an
 * AppOpenApplicationCondition. A Feign client inherits these mappings to call a remote service.
 */
package com.brivitra.agent.openapp.ddd.query;

import com.brivitra.agent.openapp.ddd.dal.condition.AppOpenApplicationCondition;
import com.brivitra.agent.openapp.ddd.dal.condition.ExtendApplicationCondition;
import com.brivitra.agent.openapp.ddd.dal.dto.ExtendApplicationDTO;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/business-extend-application-query")
public interface ExtendApplicationQuery {

    /**
     * 商户扩展应用反显
     * @return
     */
    @RequestMapping(value = "/search-query-by-page",method = RequestMethod.POST)
    PagingResult<ExtendApplicationDTO> queryByPage(ExtendApplicationCondition condition);

    /**
     * 全部应用反显
     * @return
     */
    @RequestMapping(value = "/search-query-all-app",method = RequestMethod.POST)
    List<ExtendApplicationDTO> queryAllApp(ExtendApplicationCondition condition);



    /**
     * Unlike the two searches above, the count takes AppOpenApplicationCondition, so callers must
     * build a different condition object for it.
     */
    @RequestMapping(value = "/search-query-count",method = RequestMethod.POST)
    Integer queryCount(AppOpenApplicationCondition condition);

}
