/*
 * Returns the audit records for one best-merchant signing entry for the detail page by passing its
 * id straight to the DAL mapper, with no filtering or defaulting of its own.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.SignBestMerchantAuditDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignBestMerchantAuditDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Deprecated
@Component
public class SignBestMerchantAuditQuery {
    @Autowired
    private SignBestMerchantAuditDalMapper signBestMerchantAuditDalMapper;

    /**
     * 详情页
     */
    public List<SignBestMerchantAuditDTO> selectBestAuditList(Long signBestMerchantId) {
        return signBestMerchantAuditDalMapper.selectBestAuditList(signBestMerchantId);
    }
}
