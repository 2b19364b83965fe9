/*
 * Declares one POST endpoint that lists WeChat service-provider records as WxISVDTO.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.WxISVDTO;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 描述: 查询微信服务商appid
 **/
@RequestMapping("/mobilepay-wx-isv-query")
public interface WXISVQuery {

    /**
     * Takes no arguments and has no paging, so callers cannot narrow or page the result.
     */
    @RequestMapping(value = "/search-for-all-list",method = RequestMethod.POST)
    List<WxISVDTO> searchForAllList();

}
