/*
 * Declares one POST endpoint that takes no parameters and returns a paged
 * SignBestParentMerchantListDTO result, so a caller cannot pass a page number or page size.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.SignBestParentMerchantListDTO;
import com.brivitra.partner.platform.common.basic.PagingResult;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The full path is /mobilepay-sign-best-merchant-config-query/select-parent-merchant-list.
 */
@RequestMapping("/mobilepay-sign-best-merchant-config-query")
public interface SignBestMerchantConfigQuery {

    /**
     * 查询一级商户列表
     * @return
     */
    @RequestMapping(value = "/select-parent-merchant-list", method = RequestMethod.POST)
    PagingResult<SignBestParentMerchantListDTO> selectParentMerchantList();

}
