/*
 * Declares two endpoints that share QueryBankListRequest: one returns the matching InSignedBank
 * records, and the other returns a single name string.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.query.request.QueryBankListRequest;
import com.brivitra.partner.platform.model.InSignedBank;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;

@RequestMapping("/mobilepay-signed-bank-query")
public interface SignedBankQuery {

    /**
     * This mapping has no method attribute, so any HTTP method matches here.
     */
    @RequestMapping(value = "/query-bank-list")
    List<InSignedBank> queryBankList(QueryBankListRequest request);

    @RequestMapping("/query-bank-name")
    String queryBankName(QueryBankListRequest request);
}
