package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.condition.MerchantSignedCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.MerchantSignedDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.QueryMerchantSignedInfoRequst;
import com.brivitra.partner.platform.common.basic.PagingResult;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * @description: 商户入驻查询
 */
@RequestMapping("/mobilepay-merchant-signed-query")
public interface MerchantSignedQuery {

    /**
     * 查询商户入驻列表
     * @param signedCondition
     * @return
     */
    @RequestMapping(value = "/query-merchant-signed-list", method = RequestMethod.POST)
    PagingResult<MerchantSignedDTO>  queryMerchantSignedList(MerchantSignedCondition signedCondition);

    /**
     * 查询商户入驻详情
     * @param queryMerchantSignedInfoRequst
     * @return
     */
    @RequestMapping(value = "/query-merchant-signed-info", method = RequestMethod.POST)
    MerchantSignedDTO queryMerchantSignedInfo(QueryMerchantSignedInfoRequst queryMerchantSignedInfoRequst);

}
