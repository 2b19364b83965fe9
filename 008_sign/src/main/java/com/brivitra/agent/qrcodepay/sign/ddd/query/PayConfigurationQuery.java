/*
 * Builds a paged list of payment channel configurations for merchants. The list method counts
 * matching rows, loads the page, then rebuilds each row. For each row it loads the full channel
 * list and copies the merchant's signed status onto every channel whose id matches one of the
 * merchant's channel records. It also attaches the merchant's pay-merchant configurations. Each
 * rebuilt DTO carries only the id, merchant name, channel list and configurations.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.PayConfigurationDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.PayConfigurationQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.PayConfigurationDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.PayConfigurationDataDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.PayConfigurationReturnDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.PayMerchantConfDTO;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * ClassName: PayConfigurationQuery 
 * Description:(支付通道配置查询 Query)
 *
 */
@Component
public class PayConfigurationQuery {
	@Autowired
	private PayConfigurationDalMapper payConfigurationDalMapper;

	/**
	 * 支付通道配置列表
	 * param @param condition
	 * param @return
	 */
	public PagingResult<PayConfigurationDTO> queryPayCofigurationList(PayConfigurationQueryCondition condition) {
		// Built with the no-argument constructor, so no page number or size is set here.
		PagingResult<PayConfigurationDTO> pagingResult = new PagingResult<PayConfigurationDTO>();
		PayConfigurationReturnDTO payConfigurationReturnDTO = new PayConfigurationReturnDTO();
		int count = payConfigurationDalMapper.countPayCofigurationList(condition);
		List<PayConfigurationDTO> items = Collections.EMPTY_LIST;
		if(count > 0){
			items = payConfigurationDalMapper.selectPayCofigurationList(condition);
			// Each loaded row triggers three more mapper calls, so a page of 10 rows costs 30
			// extra queries.
			payConfigurationReturnDTO = getPayConfigurationListReturn(items);
			pagingResult.setTotal(count);
			// The items returned are the rebuilt DTOs, not the raw rows loaded above.
			pagingResult.setItems(payConfigurationReturnDTO.getPayConfigurationList());
		}
		return pagingResult;

	}
	
	/**
	 * 支付通道配置列表解析
	 * param @param payConfigurationLists
	 * param @return
	 */
	private PayConfigurationReturnDTO getPayConfigurationListReturn(List<PayConfigurationDTO> payConfigurationLists) {
	    PayConfigurationReturnDTO payConfigurationReturnDTO = new PayConfigurationReturnDTO();
		List<PayConfigurationDTO> payConfigurationList = new ArrayList<PayConfigurationDTO>();
		for(int i = 0; i < payConfigurationLists.size(); i++){
			PayConfigurationDTO list = new PayConfigurationDTO();
			List<PayConfigurationDataDTO> payType = new ArrayList<PayConfigurationDataDTO>();
			// The channels this merchant has records for, each carrying its signed status.
			List<PayConfigurationDataDTO> payConfigurationDtoList = payConfigurationDalMapper.selectPayChannel(payConfigurationLists.get(i).getId());
			// The full channel list is loaded again for every merchant row.
			List<PayConfigurationDataDTO> payChannelList = payConfigurationDalMapper.payChannelList();
			for (PayConfigurationDataDTO payConfigurationListData : payChannelList) {
				for (PayConfigurationDataDTO payConfigurationDtoLists : payConfigurationDtoList) {
					// Entries with no id are skipped, so they can never match a channel.
					if (payConfigurationDtoLists == null || payConfigurationDtoLists.getId() == null) {
						continue;
					}
					// Objects.equals compares the boxed ids by value. The first match copies
					// isSigned and ends the inner scan.
					if (Objects.equals(payConfigurationDtoLists.getId(), payConfigurationListData.getId())) {
						payConfigurationListData.setIsSigned(payConfigurationDtoLists.getIsSigned());
						break;
					}
				}
				// Every channel is added, matched or not. Example: channels A, B and C, where the
				// merchant has a record for B with isSigned 1, give payType [A, B(isSigned 1), C].
				// A and C keep the isSigned value the channel query returned.
				payType.add(payConfigurationListData);
			}
			List<PayMerchantConfDTO> agentPayMerchantConfs = payConfigurationDalMapper.selectPayMerchantConf(payConfigurationLists.get(i).getId());
			list.setId(payConfigurationLists.get(i).getId());
			list.setMerchantName(payConfigurationLists.get(i).getMerchantName());
			list.setAgentPayMerchantConfs(agentPayMerchantConfs);
			list.setPayType(payType);
			payConfigurationList.add(list);
		}
		payConfigurationReturnDTO.setPayConfigurationList(payConfigurationList);
		return payConfigurationReturnDTO;
	}

}
