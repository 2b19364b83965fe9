package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.SignBestMerchantAuditDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.SelectBestAuditlistReq;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * @description: 商户审核提示
 */
@RequestMapping("/mobilepay-sign-best-merchant-audit-query")
public interface SignBestMerchantAuditQuery {

    /**
     * 查询翼支付审核列表
     * @param selectBestAuditlistReq
     * @return
     */
    @RequestMapping(value = "/select-best-audit-list", method = RequestMethod.POST)
    List<SignBestMerchantAuditDTO> selectBestAuditList(SelectBestAuditlistReq selectBestAuditlistReq);

}
