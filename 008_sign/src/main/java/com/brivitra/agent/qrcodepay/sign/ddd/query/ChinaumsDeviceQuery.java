/*
 * Serves a paged list of device records. It counts the rows that match the condition first and
 * loads the page only when the count is positive. Both results go into a PagingResult that carries
 * the condition's page number and size.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.ChinaumsDeviceDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.ChinaumsDeviceCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.ChinaumsDeviceListDTO;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * ClassName: ChinaumsDeviceQuery 
 * Description:(银联商务设备信息Query)
 *
 */
@Component
public class ChinaumsDeviceQuery {
	
	@Autowired
	private ChinaumsDeviceDalMapper chinaumsDeviceDalMapper;

	/**
	 * 设备列表查询
	 * param @param chinaumsDeviceCondition
	 * param @return
	 */
	public PagingResult<ChinaumsDeviceListDTO> seachAll(ChinaumsDeviceCondition chinaumsDeviceCondition) {
		
		PagingResult<ChinaumsDeviceListDTO> pagingResult = new PagingResult<>(chinaumsDeviceCondition.getPageNumber(), chinaumsDeviceCondition.getPageSize());
		Integer count = chinaumsDeviceDalMapper.countAll(chinaumsDeviceCondition);
		// With zero matches the result keeps its page number and size, but no total or items are
		// set and the page query is skipped.
		if(count > 0){
			List<ChinaumsDeviceListDTO> chinaumsDeviceListDTOS = chinaumsDeviceDalMapper.seacrhAllForPage(chinaumsDeviceCondition);
			pagingResult.setTotal(count);
			pagingResult.setItems(chinaumsDeviceListDTOS);
		}
		return pagingResult;
	}

}
