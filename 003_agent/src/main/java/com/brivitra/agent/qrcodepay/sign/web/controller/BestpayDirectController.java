/*
 * Returns the direct-connection records for one region to logged-in callers only. The path segment
 * is passed unchanged to BestpayDirectQuery.searchDirectListByRegion, and the resulting DTO list
 * is wrapped in a ListResponse set as the data of a success Response.
 */
package com.brivitra.agent.qrcodepay.sign.web.controller;

import com.brivitra.agent.base.web.intercepter.Login;
import com.brivitra.agent.qrcodepay.sign.ddd.query.BestpayDirectQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.BestpayDirectDTO;
import com.brivitra.agent.qrcodepay.sign.web.response.ListResponse;
import com.brivitra.partner.platform.common.basic.Response;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 翼支付直连信息
 */
@RestController
@RequestMapping("/app/direct")
public class BestpayDirectController {

    @Autowired
    private BestpayDirectQuery bestpayDirectQuery;

    @RequestMapping("/direct-list/{regionValue}")
    @Login
    public Response searchForDirectAll(@PathVariable String regionValue) {
        Response response = new Response(true);
        // The region value is not checked here, and an empty result still produces a success
        // response carrying an empty list.
        List<BestpayDirectDTO> dtos = bestpayDirectQuery.searchDirectListByRegion(regionValue);
        response.setData(new ListResponse(dtos));
        return response;
    }
}
