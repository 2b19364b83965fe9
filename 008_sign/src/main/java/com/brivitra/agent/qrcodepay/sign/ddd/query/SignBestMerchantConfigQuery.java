/*
 * Returns the top-level parent merchant list wrapped in a PagingResult. It loads every row in one
 * call, with no condition and no count.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.SignBestMerchantConfigDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignBestParentMerchantListDTO;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * ClassName: SignBestMerchantConfigQuery 
 * Description:(签约顶级商信息 Query)
 *
 */
@Component
public class SignBestMerchantConfigQuery {
	@Autowired
	private SignBestMerchantConfigDalMapper signBestMerchantConfigDalMapper;
	/**
	 * 签约顶级商列表
	 * param @return
	 */
	public PagingResult<SignBestParentMerchantListDTO> selectParentMerchantList() {
		// Built with the no-argument constructor and only the items set, so total, page number and
		// size keep whatever defaults PagingResult gives them.
		PagingResult<SignBestParentMerchantListDTO> pagingResult = new PagingResult<SignBestParentMerchantListDTO>();
		List<SignBestParentMerchantListDTO> list = signBestMerchantConfigDalMapper.selectParentMerchantList();
		pagingResult.setItems(list);
		return pagingResult;
	}

}
