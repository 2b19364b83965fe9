/*
 * Lists the audit records that belong to one signing merchant id by delegating to its mapper.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.SignBestMerchantAuditDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignBestMerchantAuditDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * ClassName: SignBestMerchantAuditQuery 
 * Description:(签约审批索引 Query)
 *
 */
@Component
public class SignBestMerchantAuditQuery {
	@Autowired
	private SignBestMerchantAuditDalMapper signBestMerchantAuditDalMapper;

	/**
	 * 根据签约商编查询审核信息列表
	 * param @param signBestMerchantId
	 * param @return
	 */
	public List<SignBestMerchantAuditDTO> selectBestAuditList(Long signBestMerchantId) {
		// The id goes through unchecked, null included, and the mapper's list is returned as it
		// is.
		return signBestMerchantAuditDalMapper.selectBestAuditList(signBestMerchantId);
	}
}
