/*
 * Thin transactional service that wraps raw ids from callers in typed ids (MerchantId,
 * SignChinaumsMerchantId, ManagerId, ChinaumsDeviceId) and forwards each request to one of two
 * domain services. Signing steps, submission, accept, reject and number updates go to the
 * merchant-signing domain service. Device add, update and delete go to the device domain service.
 * The class is @Transactional, so each public method runs in one transaction around its single
 * domain call.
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

@Deprecated
@Service
@Transactional
public class SignChinaumsApplication {

    private SignChinaumsMerchantDomainService signChinaumsMerchantDomainService;
    private ChinaumsDeviceDomainService chinaumsDeviceDomainService;

    @Autowired
    public SignChinaumsApplication(
            SignChinaumsMerchantDomainService signChinaumsMerchantDomainService,
            ChinaumsDeviceDomainService chinaumsDeviceDomainService
    ) {
        this.signChinaumsMerchantDomainService = signChinaumsMerchantDomainService;
        this.chinaumsDeviceDomainService = chinaumsDeviceDomainService;
    }

    /**
     * Handles a multi-step signing form by its step number. Step 1 stores only the bank card
     * agreement image and passes null for the terminal image. Step 2 does the reverse. Step 3
     * submits. For example, step 2 calls recordInfo(merchantId, terminalImg, null). Any other
     * number throws IllegalStateException, and a null step fails with a NullPointerException when
     * the switch unboxes it.
     */
    public void recordInfo(SignChinaumsMerchantRecordInfoCommand signChinaumsMerchantRecordInfoCommand) {

        Integer step = signChinaumsMerchantRecordInfoCommand.getStep();

        // The merchant id is wrapped before the switch, so it is built on every path, including
        // submit and the throwing default.
        MerchantId merchantId = new MerchantId(signChinaumsMerchantRecordInfoCommand.getMerchantId());;
        String imgBankCardAgreement = signChinaumsMerchantRecordInfoCommand.getImgBankCardAgreement();
        String imgTerminalSalesAgreement = signChinaumsMerchantRecordInfoCommand.getImgTerminalSalesAgreement();

        switch (step){
            case 1:
                signChinaumsMerchantDomainService.recordInfo(merchantId, null, imgBankCardAgreement);
                break;
            case 2:
                signChinaumsMerchantDomainService.recordInfo(merchantId, imgTerminalSalesAgreement, null);
                break;
            case 3:
                signChinaumsMerchantDomainService.submit(merchantId);
                break;
            default:
                throw new
                        IllegalStateException("未定义操作步骤");
        }

    }

    /**
     * Does the same as step 3 of recordInfo, but takes the merchant id directly.
     */
    public void submit(Long merchantId) {
        signChinaumsMerchantDomainService.submit(new MerchantId(merchantId));
    }

    /**
     * Accept and reject identify the signing record by its own id, not by merchant id. Reject also
     * passes along the id of the manager making the decision.
     */
    public void accept(Long id, String chinaumsNumber) {
        signChinaumsMerchantDomainService.accept(new SignChinaumsMerchantId(id), chinaumsNumber);
    }

    public void reject(Long id, String message, Long managerId) {
        signChinaumsMerchantDomainService.reject(new SignChinaumsMerchantId(id), message, new ManagerId(managerId));
    }


    /**
     * The command carries both the signing record id and the new number. Only the id is wrapped;
     * the number is passed through unchanged.
     */
    public void updateChinaumsNumber(UpdateChinaumsNumberCommand updateChinaumsNumberCommand) {
        SignChinaumsMerchantId signChinaumsMerchantId = new SignChinaumsMerchantId(updateChinaumsNumberCommand.getId());
        signChinaumsMerchantDomainService.updateChinaumsNumber(signChinaumsMerchantId, updateChinaumsNumberCommand.getChinaumsNumber());
    }

    /**
     * Adding a device is keyed by merchant id, while updating and deleting a device are keyed by
     * the device's own id.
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
