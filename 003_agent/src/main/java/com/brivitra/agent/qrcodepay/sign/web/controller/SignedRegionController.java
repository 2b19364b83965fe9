/*
 * Exposes two POST lookups of regions by numeric type under /app/signed-region: one returns plain
 * regions and the other adds business offices. Both delegate to SignedRegionQuery and wrap the
 * returned list in ListResponse.
 */
package com.brivitra.agent.qrcodepay.sign.web.controller;

import com.brivitra.agent.qrcodepay.sign.ddd.query.SignedRegionQuery;
import com.brivitra.agent.qrcodepay.sign.web.response.ListResponse;
import com.brivitra.partner.platform.common.basic.Response;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/app/signed-region")
public class SignedRegionController {

    @Autowired
    private SignedRegionQuery signedRegionQuery;


    /**
     * 按类型获取地区列表
     */
    @RequestMapping(value = "/list/{type}", method = RequestMethod.POST)
    public Response list(@PathVariable Integer type) {
        // type goes straight to the query, with no range check here.
        return Response.success(new ListResponse<>(signedRegionQuery.queryListByType(type)));
    }


    /**
     * 按类型获取地区列表及营业部
     */
    @RequestMapping(value = "/list-with-office/{type}", method = RequestMethod.POST)
    public Response listWithOffice(@PathVariable Integer type) {
        // Takes the same type value as list, but a separate query method supplies the office data
        // alongside the regions.
        return Response.success(new ListResponse<>(signedRegionQuery.queryListWithOfficeByType(type)));
    }
}
