/*
 * Declares POST endpoints for MyBank merchant queries: a detail lookup by merchant id, two
 * audit-rejection lookups and a paged merchant listing. Both rejection lookups use
 * SignAuditMsgListDTO; one returns every matching record as a List and the other returns a single
 * record. Only the listing marks its parameter @RequestBody, so only its condition is declared to
 * be bound from the request body.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.condition.SignMyBankMerchantQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.SignAuditMsgListDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.SignMyBankMerchantListDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignMyBankMerchantInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.GetMerchantDetailByMerchantIdRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.GetRejectReasonMybankRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.ListRejectReasonRequest;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Each method path is appended to this prefix. For example, the list of rejection records is at
 * /mobilepay-sign-mybank-merchant-query/reject-reason-list.
 */
@RequestMapping("/mobilepay-sign-mybank-merchant-query")
public interface SignMyBankMerchantQuery {

	/**
	 * 根据merchantId查询网商商户信息
	 * @param requset
	 * @return
	 */
    @RequestMapping(value = "/merchant-detail-by-merchantid", method = RequestMethod.POST)
	SignMyBankMerchantInfoDTO getMerchantDetailByMerchantId(GetMerchantDetailByMerchantIdRequest requset);

    /**
     * 获取审核拒绝理由
     * @param requset
     * @return
     */
    @RequestMapping(value = "/reject-reason-list", method = RequestMethod.POST)
	List<SignAuditMsgListDTO> listRejectReason(ListRejectReasonRequest requset);

    /**
     * 获取审核拒绝理由
     * @param requset
     * @return
     */
    @RequestMapping(value = "/reject-reason", method = RequestMethod.POST)
    SignAuditMsgListDTO getRejectReason(GetRejectReasonMybankRequest requset);


    /**
     * 获取商户信息
     * @param condition
     * @return
     */
    @RequestMapping(value = "/mybank-merchant-list", method = RequestMethod.POST)
    PagingResult<SignMyBankMerchantListDTO> listMyBankMerchant(@RequestBody SignMyBankMerchantQueryCondition condition);

}
