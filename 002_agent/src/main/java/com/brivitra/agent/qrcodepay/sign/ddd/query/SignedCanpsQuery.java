/*
 * Declares two endpoints over signed CANPS records, each reading its request from the body: one
 * returns a list of InSignedCanps and the other a single name string.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.query.request.QueryBankListRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.QueryCanpsListRequest;
import com.brivitra.partner.platform.model.InSignedCanps;

import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@RequestMapping(value = "/mobilepay-signed-canps-query")
public interface SignedCanpsQuery {

    @RequestMapping(value = "/query-canps-list")
    List<InSignedCanps> querCanpsList(@RequestBody QueryCanpsListRequest request);

    /**
     * Takes QueryBankListRequest, the same type as the bank name lookup, not
     * QueryCanpsListRequest.
     */
    @RequestMapping(value = "/query-canps-name")
    String querCanpsName(@RequestBody QueryBankListRequest request);
}
