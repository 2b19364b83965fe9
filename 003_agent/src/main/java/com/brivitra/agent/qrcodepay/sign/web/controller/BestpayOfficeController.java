/*
 * Returns the branch-office list from BestpayOfficeQuery.searchTmpList, wrapped in a ListResponse
 * inside a success Response and declared as UTF-8 JSON. The endpoint carries no @Login annotation,
 * so that interceptor marker is not applied to it.
 */
package com.brivitra.agent.qrcodepay.sign.web.controller;

import com.brivitra.agent.qrcodepay.sign.ddd.query.BestpayOfficeQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.BestpayOfficeDTO;
import com.brivitra.agent.qrcodepay.sign.web.response.ListResponse;
import com.brivitra.partner.platform.common.basic.Response;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * saas 翼支付分公司信息
 */
@RestController
@RequestMapping("/app/office")
public class BestpayOfficeController {

    @Autowired
    private BestpayOfficeQuery bestpayOfficeQuery;

    @RequestMapping(value = "/office-list",produces = "application/json;charset=UTF-8")
    public Response searchOfficeList() {
        // The success flag is set before the query runs; if searchTmpList throws, the response is
        // never returned.
        Response response = new Response(true);
        List<BestpayOfficeDTO> officeDTOS = bestpayOfficeQuery.searchTmpList();
        response.setData(new ListResponse(officeDTOS));
        return response;
    }


}
