/*
 * Declares one POST lookup that takes a SearchListDeviceReq and returns a plain List of
 * LaCaraDeviceDTO, with no paging wrapper.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.LaCaraDeviceDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.SearchListDeviceReq;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The combined path is /mobilepay-lacara-device-query/search-list.
 */
@RequestMapping("/mobilepay-lacara-device-query")
public interface LaCaraDeviceQuery {

    /**
     * 查询拉卡拉设备列表
     * @param searchListDeviceReq
     * @return
     */
    @RequestMapping(value = "/search-list", method = RequestMethod.POST)
    List<LaCaraDeviceDTO> searchList(SearchListDeviceReq searchListDeviceReq);

}
