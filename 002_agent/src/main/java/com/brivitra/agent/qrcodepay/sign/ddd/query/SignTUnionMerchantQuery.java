/*
 * Declares POST endpoints for T-Union merchant data: two lookups by merchant id and a paged
 * listing. The two lookups return platform model records directly. Every parameter is marked
 * @RequestBody, so each id lookup takes the bare number as the body, for example 42.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignTUnionMerchantQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignTUnionMerchantListDto;
import com.brivitra.partner.platform.common.basic.PagingResult;
import com.brivitra.partner.platform.model.InSignBestpolyMerchantEnterprise;
import com.brivitra.partner.platform.model.InSignTUnionMerchant;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * All three paths are appended to this prefix. Note that it begins with /mobile-sign, not
 * /mobilepay-sign like the other query interfaces.
 */
@RequestMapping("/mobile-sign-t-union-merchant-query")
public interface SignTUnionMerchantQuery {
    /**
     * 根据merchantId查询商户的进件信息
     * @param merchantId
     * @return
     */
    @RequestMapping(value = "/query-in-by-merchantid",method = RequestMethod.POST)
    InSignTUnionMerchant queryInByMerchantId(@RequestBody Long merchantId);

    /**
     * 根据merchantId查询商户的进件信息
     * @param merchantId
     * @return
     */
    @RequestMapping(value = "/query-in-enterprise-by-merchantid",method = RequestMethod.POST)
    InSignBestpolyMerchantEnterprise queryInEnterpriseByMerchantId(@RequestBody Long merchantId);

    /**
     * The condition is read from the JSON body, and the result comes back as one page of
     * SignTUnionMerchantListDto.
     */
    @RequestMapping(value = "/list-t-union-merchant",method = RequestMethod.POST)
    PagingResult<SignTUnionMerchantListDto> listTUnionMerchant(@RequestBody SignTUnionMerchantQueryCondition condition);
}
