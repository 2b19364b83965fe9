/*
 * Turns raw Long ids into domain id types and hands each request to one of two domain services:
 * SignChinaumsMerchantDomainService for the merchant signing record, and
 * ChinaumsDeviceDomainService for devices. Because the class is @Transactional, each public call
 * runs in its own Spring transaction. recordInfo drives a three-step flow: steps 1 and 2 each
 * store one agreement image, and step 3 submits the record for review. Step 3 makes the same
 * domain call as the standalone submit method.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SignChinaumsMerchantRecordInfoCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.UpdateChinaumsNumberCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.chinaums.model.ChinaumsDeviceId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.chinaums.model.SignChinaumsMerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.chinaums.service.ChinaumsDeviceDomainService;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.chinaums.service.SignChinaumsMerchantDomainService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 银联商务进件信息recordInfo
 *
 */
@Service
@Transactional
public class SignChinaumsApplication {

	/**
	 * Both services are set once by the constructor and are never reassigned afterwards.
	 */
	private SignChinaumsMerchantDomainService signChinaumsMerchantDomainService;
	private ChinaumsDeviceDomainService chinaumsDeviceDomainService;

	@Autowired
	public SignChinaumsApplication(SignChinaumsMerchantDomainService signChinaumsMerchantDomainService
			,ChinaumsDeviceDomainService chinaumsDeviceDomainService) {
		this.signChinaumsMerchantDomainService = signChinaumsMerchantDomainService;
		this.chinaumsDeviceDomainService = chinaumsDeviceDomainService;
	}
	
	/**
	 * Picks the domain action from the command's step number, so callers send the same command
	 * type for every stage of the flow.
	 */
	public void recordInfo(SignChinaumsMerchantRecordInfoCommand signChinaumsMerchantRecordInfoCommand) {

		// step is an Integer, so switching on a null step unboxes it and throws
		// NullPointerException before any case is matched.
		Integer step = signChinaumsMerchantRecordInfoCommand.getStep();
		MerchantId merchantId = new MerchantId(signChinaumsMerchantRecordInfoCommand.getMerchantId());
		String imgBankCardAgreement = signChinaumsMerchantRecordInfoCommand.getImgBankCardAgreement();
		String imgTerminalSalesAgreement = signChinaumsMerchantRecordInfoCommand.getImgTerminalSalesAgreement();
		// Steps 1 and 2 call the same recordInfo with the other image argument set to null. Step 1
		// puts the bank-card agreement in the third position, and step 2 puts the terminal-sales
		// agreement in the second position.
		switch(step) {
		case 1:
			//存储银行卡信息
			signChinaumsMerchantDomainService.recordInfo(merchantId, null, imgBankCardAgreement);
			break;
		case 2:
			//存储协议盖章信息
			signChinaumsMerchantDomainService.recordInfo(merchantId, imgTerminalSalesAgreement, null);
			break;
		case 3:
			//资料提交审核
			signChinaumsMerchantDomainService.submit(merchantId);
			break;
		default:
			// Any other step, such as 0 or 4, throws IllegalStateException. As a runtime
			// exception, by Spring's default it marks the transaction for rollback.
			throw new IllegalStateException("未定义操作步骤");
		}
	}

	public void submit(Long merchantId){
		signChinaumsMerchantDomainService.submit(new MerchantId(merchantId));
	}

	/**
	 * Takes the id of the signing record itself, not the merchant id, together with the number to
	 * store on it.
	 */
	public void accept(Long id, String chinaumsNumber){
		signChinaumsMerchantDomainService.accept(new SignChinaumsMerchantId(id), chinaumsNumber);
	}

	/**
	 * The manager id is passed along with the rejection message.
	 */
	public void reject(Long id, String message, Long managerId){
		signChinaumsMerchantDomainService.reject(new SignChinaumsMerchantId(id), message, new ManagerId(managerId));
	}

	public void updateChinaumsNumber(UpdateChinaumsNumberCommand updateChinaumsNumberCommand){
		SignChinaumsMerchantId signChinaumsMerchantId = new SignChinaumsMerchantId(updateChinaumsNumberCommand.getId());
		signChinaumsMerchantDomainService.updateChinaumsNumber(signChinaumsMerchantId ,updateChinaumsNumberCommand.getChinaumsNumber());
	}

	/**
	 * Devices are added against a merchant id, while updateDevice and delete address an existing
	 * device by its own ChinaumsDeviceId.
	 */
	public void addChinaumsDevice(Long merchantId, String deviceCode) {
		chinaumsDeviceDomainService.addDevice(new MerchantId(merchantId), deviceCode);
	}

	public void updateDevice(Long id, String deviceCode) {
		chinaumsDeviceDomainService.updateDevice(new ChinaumsDeviceId(id), deviceCode);
	}

	public void delete(Long id) {
		chinaumsDeviceDomainService.deleteDevice(new ChinaumsDeviceId(id));
	}
}
