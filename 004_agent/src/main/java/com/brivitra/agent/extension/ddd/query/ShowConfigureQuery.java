/*
 * Declares the POST search-all endpoint for display configurations, which ShowConfigQueryClient
 * reuses as a Feign client against agent-business.
 */
package com.brivitra.agent.extension.ddd.query;

import com.brivitra.agent.extension.ddd.dal.condition.ShowConfigureCondition;
import com.brivitra.agent.extension.ddd.dal.dto.ShowConfigureDTO;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * description: 扩展展示配置的查询
 **/
@RequestMapping("/business-extension-showconfigquery")
public interface ShowConfigureQuery {

   /**
    * Takes a filter condition and returns the matching configurations as a list.
    */
   @RequestMapping(value = "/search-all", method = RequestMethod.POST)
   List<ShowConfigureDTO> searchAll(ShowConfigureCondition showConfigureCondition);
}
