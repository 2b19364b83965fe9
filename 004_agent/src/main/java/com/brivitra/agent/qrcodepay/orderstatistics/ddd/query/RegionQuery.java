/*
 * Exposes a single POST call returning map coordinate points as LatitudeAndLongitudeDTO items.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.ddd.query;

import com.brivitra.agent.qrcodepay.orderstatistics.ddd.query.dto.LatitudeAndLongitudeDTO;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * searchAll takes no argument, so no filter can be sent. Its full path is
 * /business-business-region-query/search-all.
 */
@RequestMapping("/business-business-region-query")
public interface RegionQuery {
    /**
     * 查询坐标点
     * @return
     */
    @RequestMapping(value = "/search-all", method = RequestMethod.POST)
    List<LatitudeAndLongitudeDTO> searchAll();
}
