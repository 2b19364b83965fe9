package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.condition.LaklPolyMerchantQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.LklPolyMerchantInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.LklPolyMerchantListDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.RejectReasonDto;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.SearchInfoByMerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.SearchRejectReason;
import com.brivitra.partner.platform.common.basic.PagingResult;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * @title SignLklPolyMerchantQuery
 * @description SignLklPolyMerchantQuery
 */

@RequestMapping("/mobilepay-sign-lkl-poly-merchant-query")
public interface SignLklPolyMerchantQuery {

    /**
     * 查询拉卡拉汇聚商户列表
     * @param condition
     * @return
     */
    public @RequestMapping(value = "/search-for-page", method = RequestMethod.POST)
    PagingResult<LklPolyMerchantListDTO> searchForPage(LaklPolyMerchantQueryCondition condition);

    /**
     * 根据merchantId查看拉卡拉商户信息
     * @param request
     * @return
     */
    @RequestMapping(value = "/search-info-by-merchantid", method = RequestMethod.POST)
    LklPolyMerchantInfoDTO searchInfoByMerchantId(SearchInfoByMerchantId request);

    /**
     * 查询拉卡拉商户审核拒绝理由
     * @param request
     * @return
     */
    @RequestMapping(value = "/search-reject-reason", method = RequestMethod.POST)
    RejectReasonDto searchRejectReason(SearchRejectReason request);
}
