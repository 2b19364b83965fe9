/*
 * Lists audit entries for one merchant.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignBestMerchantAuditDTO;

import java.util.List;

public interface SignBestMerchantAuditDalMapper {
    /**
     * The merchantId is the single unnamed parameter; an empty list means no audit entries.
     */
    List<SignBestMerchantAuditDTO> selectBestAuditList(Long merchantId);
}
