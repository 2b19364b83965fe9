/*
 * Drives the PUFA indirect signing steps: each method checks its input with Validate and delegates
 * to PufaBankDomainService, or loads a SignPufaBank through SignPufaBankRepository, changes it and
 * writes it back. Both collaborators arrive through the constructor. Uploads store the stream
 * first and reuse the returned UploadFileResult when sending the raw bytes on. The bank's
 * notification is unpacked from PufaMerchantNotifyCommand into merchant id, success flag and error
 * message for the domain service.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.brivitra.agent.qrcodepay.sign.ddd.application.command.PufaMerchantNotifyCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.model.SignPufaBank;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.model.SignPufaBankId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.repository.SignPufaBankRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service.PufaBankDomainService;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service.command.CreatePufaBankCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service.dto.SubmitPufaBankResult;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service.dto.UploadFileResult;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service.exception.SignPufaBankNotExistException;

import java.io.InputStream;

import org.apache.commons.lang3.Validate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 浦发间连签约流程入口
 *
 */
@Deprecated
@Service
public class SignPufaBankIndirectApplication {

    private PufaBankDomainService pufaBankDomainService;
    private SignPufaBankRepository signPufaBankRepository;

    @Autowired
    public SignPufaBankIndirectApplication(PufaBankDomainService pufaBankDomainService, SignPufaBankRepository signPufaBankRepository) {
        this.pufaBankDomainService = pufaBankDomainService;
        this.signPufaBankRepository = signPufaBankRepository;
    }

    public UploadFileResult upload(byte[] bfile,String filedName, String id, InputStream inputStream, String suffix){

        UploadFileResult uploadFileResult = pufaBankDomainService.uploadFile(inputStream, suffix);
        // The raw bytes and filedName travel together with the stored-file result, so uploadFile
        // must run before this call.
        pufaBankDomainService.uploadToPufaBank(bfile,filedName,id,uploadFileResult);
        return uploadFileResult;
    }

    @Transactional
    public void deletePudaBank(Long pufaId){
        // Calls the same domain method as the direct flow's deletion, but with code 7 instead of
        // 9.
        pufaBankDomainService.deletePudaBank(pufaId,7);
    }

    @Transactional
    public void pufaBack(PufaMerchantNotifyCommand command) {
        Validate.notNull(command,"回调参数不能为空");
        // Only the command itself is checked here; its merchant id, success flag and message are
        // handed over as they are, whether null or not.
        pufaBankDomainService.pufaIndirectBack(command.getMerchantId(), command.getIsSuccess(), command.getErrMsg());
    }

    @Transactional
    public SubmitPufaBankResult submitToPufaBank(Long pufaBankId){
        Validate.notNull(pufaBankId,"详情id不能为空");
        // Unlike the direct flow, no partner, key or gateway address is passed; the domain service
        // gets only the id.
        return  pufaBankDomainService.submitToPufaBank(pufaBankId);
    }

    public void reject(Long pufaId, String rejectReason) {
        Validate.notNull(pufaId, "浦发详情id不能为空");
        final SignPufaBank pufaBank = signPufaBankRepository.fromId(new SignPufaBankId(pufaId));
        if (pufaBank == null) {
            throw new SignPufaBankNotExistException();
        }
        pufaBank.reject(rejectReason);
        signPufaBankRepository.update(pufaBank);
    }

    public void submitInformation(Long id) {
        // A null id stops here with Validate's exception before any lookup; a missing record then
        // raises SignPufaBankNotExistException, and a found one moves through submitInfoStatus and
        // is saved.
        Validate.notNull(id, "浦发详情id不能为空");
        final SignPufaBank signPufaBank = signPufaBankRepository.fromId(new SignPufaBankId(id));
        if (signPufaBank == null) {
            throw new SignPufaBankNotExistException();
        }
        signPufaBank.submitInfoStatus();
        signPufaBankRepository.update(signPufaBank);
    }

    public void createPufaBank(CreatePufaBankCommand command) {
        Validate.notNull(command, "新增参数不能为空");
        pufaBankDomainService.createPufaBankInfo(command);
    }
}
