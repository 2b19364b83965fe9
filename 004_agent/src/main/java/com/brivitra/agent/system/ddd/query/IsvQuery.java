/*
 * Declares two argument-free POST endpoints under /business-isv-query that return IsvDTO lists for
 * acquirer dropdowns, one for the WeChat channel and one for Alipay.
 */
package com.brivitra.agent.system.ddd.query;

import com.brivitra.agent.system.ddd.dal.dto.IsvDTO;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/business-isv-query")
public interface IsvQuery {

    /**
     * 收单机构下拉列表查询(微信)
     */
    @RequestMapping(value = "/search-by-wx", method = RequestMethod.POST)
    List<IsvDTO> searchByWx();

    /**
     * 收单机构下拉列表查询(支付宝)
     */
    @RequestMapping(value = "/search-by-ali", method = RequestMethod.POST)
    List<IsvDTO> searchByAli();

}
