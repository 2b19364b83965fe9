package com.brivitra.agent.extension.ddd.query;

import com.brivitra.agent.extension.ddd.dal.dto.ConfigTicketingDTO;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * description: 体验票配置查询
 **/
@RequestMapping("/business-extension-configticketingquery")
public interface ConfigTicketingQuery {

    /**
     * 体验票配置查询
     */
    @RequestMapping(value = "/search",method = RequestMethod.POST)
    ConfigTicketingDTO search();


}
