package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.condition.AilAuthMerchantQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.AliAuthMerchantListDTO;
import com.brivitra.partner.platform.common.basic.PagingResult;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * @description :阿里商户授权
 */
@RequestMapping("/mobilepay-sign-ali-auth-merchant-query")
public interface SignAliAuthMerchantQuery {

    /**
     * 分页
     * @param alipayMerchantQueryCondition 支付宝商户授权查询条件
     * @return 支付宝商户授权列表DTO
     */
    @RequestMapping(value = "/search-for-page", method = RequestMethod.POST)
    PagingResult<AliAuthMerchantListDTO> searchForPage(AilAuthMerchantQueryCondition alipayMerchantQueryCondition);

}
