/*
 * Declares POST lookups for bestpoly merchant data. Three take a bare Long merchant id as the
 * request body and return the InSignBestpolyMerchant model, the InSignBestpolyMerchantEnterprise
 * model or a SignBestPolyProdDto. The fourth takes a SignBestPolyMerchantQueryCondition body and
 * returns a paged SignBestPolyMerchantListDTO result. Every parameter here is marked @RequestBody,
 * so the merchant id is read from the raw request body rather than from a form or query parameter.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignBestPolyMerchantQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignBestPolyMerchantListDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignBestPolyProdDto;
import com.brivitra.partner.platform.common.basic.PagingResult;
import com.brivitra.partner.platform.model.InSignBestpolyMerchant;
import com.brivitra.partner.platform.model.InSignBestpolyMerchantEnterprise;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * This prefix begins with /mobile- rather than /mobilepay-, and one path below contains an
 * underscore (/query-in-by-merchant_id-rate), so callers must match these strings exactly.
 */
@RequestMapping("/mobile-sign-best-poly-merchant-query")
public interface SignBestPolyMerchantQuery {

    /**
     * 获取商户信息
     * @param merchantId
     * @return
     */
    @RequestMapping(value = "/query-in-by-merchantid", method = RequestMethod.POST)
    InSignBestpolyMerchant queryInByMerchantId(@RequestBody Long merchantId);


    /**
     * 通过商户id获取企业商户信息
     * @param merchantId
     * @return
     */
    @RequestMapping(value = "/query-in-enterprise-by-merchantid", method = RequestMethod.POST)
    InSignBestpolyMerchantEnterprise queryInEnterpriseByMerchantId(@RequestBody Long merchantId);

    /**
     * 分页获取数据
     * @param signBestPolyMerchantQueryCondition
     * @return
     */
    @RequestMapping(value = "/list-best-poly-merchant", method = RequestMethod.POST)
    PagingResult<SignBestPolyMerchantListDTO> listBestPolyMerchant(@RequestBody SignBestPolyMerchantQueryCondition signBestPolyMerchantQueryCondition);


    /**
     * 通过商户id获取费率信息
     * @param merchantId
     * @return
     */
    @RequestMapping(value = "/query-in-by-merchant_id-rate", method = RequestMethod.POST)
    SignBestPolyProdDto queryInByMerchantIdForRate(@RequestBody Long merchantId);

}
