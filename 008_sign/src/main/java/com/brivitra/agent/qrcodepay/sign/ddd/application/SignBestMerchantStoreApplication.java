/*
 * Creates, updates and deletes Bestpay merchant stores through SignBestMerchantStoreRepository.
 * Create and update both fill the store from the same BestpayStoreCommand fields. Both then call
 * setGPSAddress with the command's GPS text, the shared Jackson ObjectMapper and the coordinate
 * type names from CoordType before saving. Update first loads the existing store and fails when it
 * is absent. Delete goes to the repository by id with no lookup.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.brivitra.agent.qrcodepay.sign.ddd.application.command.BestpayStoreCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.exception.BestpayStoreNotExistException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model.SignBestMerchantStore;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model.SignBestMerchantStoreId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.repository.SignBestMerchantStoreRepository;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.apache.commons.lang3.Validate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * description: 翼支付 门店进件
 *
 */
@Service
public class SignBestMerchantStoreApplication {
	
	@Autowired
	private SignBestMerchantStoreRepository storeRepository;
	
	@Autowired
	private ObjectMapper objectMapper;
	
	/**
	 * description: 新建门店
	 */
	public void createStore(BestpayStoreCommand command)throws Exception {
		SignBestMerchantStore store = initializeStore(command);
		// The raw GPS string has already gone into the constructor. This call hands it over again
		// together with the mapper and both coordinate type names, bd09mc and gcj02ll.
		store.setGPSAddress(command.getGpsAddress(),objectMapper,CoordType.BAIDU.value,CoordType.TENGXUN.value);
		storeRepository.save(store);
	}
	
	/**
	 * description: 删除门店
	 */
	public void deleteStore(Long storeId) {
		storeRepository.delete(new SignBestMerchantStoreId(storeId));
	}
	
	/**
	 * description: 更新门店信息
	 */
	public void updateStore(BestpayStoreCommand command)throws Exception {
		// Without an id, Validate.notNull throws a NullPointerException with this message before
		// any repository lookup.
		Validate.notNull(command.getId(), "门店id不能为空");
		SignBestMerchantStore store = storeRepository.fromId(new SignBestMerchantStoreId(command.getId()));
		if (store != null) {
			store.updateStore(command.getMerchantId(), command.getStoreName(),
					command.getStoreSimpleName(), command.getProvinceStoreName(),
					command.getAttributionGrid(), command.getStoreArea(), command.getCareerType(),
					command.getOperatingOrganization(), command.getYesNoCampus(), command.getCampusName(),
					command.getStoreAddress(), command.getTownshipVillage(), command.getBusinessLicenseAddress(),
					command.getGpsAddress(),command.getDoorPhoto(),
					command.getInteriorPhoto(), command.getMachinePlacementPhoto(), command.getQrcodePhoto());
			// This runs after updateStore with the same arguments as in createStore, so created
			// and updated stores get their GPS data the same way.
			store.setGPSAddress(command.getGpsAddress(),objectMapper,CoordType.BAIDU.value,CoordType.TENGXUN.value);
			storeRepository.update(store);
		}else {
			// An unknown id ends in BestpayStoreNotExistException, and nothing is written.
			throw new BestpayStoreNotExistException();
		}
	}
	
	/**
	 * The two nulls after the GPS address leave those constructor arguments unset when the store
	 * is first built.
	 */
	private SignBestMerchantStore initializeStore(BestpayStoreCommand command) {
		return new SignBestMerchantStore(command.getMerchantId(), command.getStoreName(),
				command.getStoreSimpleName(), command.getProvinceStoreName(),
				command.getAttributionGrid(), command.getStoreArea(), command.getCareerType(),
				command.getOperatingOrganization(), command.getYesNoCampus(), command.getCampusName(),
				command.getStoreAddress(), command.getTownshipVillage(), command.getBusinessLicenseAddress(),
				command.getGpsAddress(),null,null,command.getDoorPhoto(),
				command.getInteriorPhoto(), command.getMachinePlacementPhoto(), command.getQrcodePhoto());
	}
	
}
