/*
 * Serves the list of signed banks for a numeric type as a single POST endpoint under
 * app/signed-bank, delegating entirely to SignedBankQuery.
 */
package com.brivitra.agent.qrcodepay.sign.web.controller;

import com.brivitra.agent.qrcodepay.sign.ddd.query.SignedBankQuery;
import com.brivitra.agent.qrcodepay.sign.web.response.ListResponse;
import com.brivitra.partner.platform.common.basic.Response;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 已签约的银行相关信息
 */
@RestController
@RequestMapping("app/signed-bank")
public class SignedBankController {

    @Autowired
    private SignedBankQuery signedBankQuery;


    /**
     * 已签约的银行列表
     */
    @RequestMapping(value = "/list/{type}", method = RequestMethod.POST)
    public Response list(@PathVariable Integer type) {
        // The type path segment reaches queryBankList without any check, and whatever list it
        // returns is wrapped in ListResponse inside the standard success envelope.
        return Response.success(new ListResponse<>(signedBankQuery.queryBankList(type)));
    }
}
