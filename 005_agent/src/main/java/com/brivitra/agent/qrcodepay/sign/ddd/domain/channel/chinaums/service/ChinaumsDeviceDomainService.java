/*
 * Guards the registration, code change and removal of Chinaums devices. Adding a device requires
 * an existing merchant whose single signing record has status SIGNED. Both adding and changing a
 * device require the new code to be absent from every stored device. Uniqueness is tested by
 * calling ChinaumsDeviceRepository.fromDeviceCode and treating its not-found exception as success,
 * while persistence and the checks on ids are left to the repositories.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.chinaums.service;

import com.brivitra.agent.promote.ddd.domain.exception.MerchantNoExitException;
import com.brivitra.agent.promote.ddd.domain.model.Merchant;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.promote.ddd.domain.repository.MerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.chinaums.model.ChinaumsDevice;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.chinaums.model.ChinaumsDeviceId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.chinaums.model.SignChinaumsMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.chinaums.repository.ChinaumsDeviceRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.chinaums.repository.SignChinaumsMerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.chinaums.service.exception.ChinaumsDeviceCodeRepeatException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.chinaums.service.exception.ChinaumsDeviceNotExistException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Deprecated
@Component
public class ChinaumsDeviceDomainService {

    @Autowired
    private ChinaumsDeviceRepository chinaumsDeviceRepository;

    @Autowired
    private SignChinaumsMerchantRepository signChinaumsMerchantRepository;

    @Autowired
    private MerchantRepository merchantRepository;

    public void addDevice(MerchantId merchantId,String deviceCode){
        Merchant merchant=merchantRepository.fromId(merchantId);
        // Handles a null result from the merchant repository by raising MerchantNoExitException.
        if(merchant==null){
            throw new MerchantNoExitException();
        }

        // Raises SignChinaumsMerchantNotExistException unless the merchant has exactly one signing
        // record, and it does so before the status check.
        SignChinaumsMerchant signChinaumsMerchant=signChinaumsMerchantRepository.fromMerchantId(merchantId);
        if(!signChinaumsMerchant.getStatus().equals(SignChinaumsMerchant.Status.SIGNED)){
            throw new IllegalStateException("商务未签约");
        }

        // The repeat exception is thrown inside the try but is not a
        // ChinaumsDeviceNotExistException, so it escapes the catch. Only the not-found case falls
        // through to the save.
        try{
            chinaumsDeviceRepository.fromDeviceCode(deviceCode);
            throw new ChinaumsDeviceCodeRepeatException();
        }catch (ChinaumsDeviceNotExistException e){
            //ignore
        }

        // The new device is tied both to the merchant and to the id of its signing record.
        ChinaumsDevice chinaumsDevice=new ChinaumsDevice(merchantId,signChinaumsMerchant.getId(),deviceCode);
        chinaumsDeviceRepository.save(chinaumsDevice);
    }

    public void updateDevice(ChinaumsDeviceId chinaumsDeviceId,String deviceCode){

        ChinaumsDevice chinaumsDevice=chinaumsDeviceRepository.fromId(chinaumsDeviceId);

        try{
            // The check also matches this device's own current code, so passing the unchanged code
            // raises ChinaumsDeviceCodeRepeatException.
            chinaumsDeviceRepository.fromDeviceCode(deviceCode);
            throw new ChinaumsDeviceCodeRepeatException();
        }catch (ChinaumsDeviceNotExistException e){
            //ignore
        }

        chinaumsDevice.updateDevice(deviceCode);
        chinaumsDeviceRepository.update(chinaumsDevice);
    }

    public void deleteDevice(ChinaumsDeviceId chinaumsDeviceId){
        // The repository raises ChinaumsDeviceNotExistException for an unknown id.
        chinaumsDeviceRepository.delete(chinaumsDeviceId);
    }
}
