/*
 * Spring application service for the indirect Pufa flow, with both collaborators injected through
 * the constructor. Upload stores the stream first and then sends the raw bytes, file name and
 * merchant id, together with that stored result, to Pufa. The merchant notification callback is
 * unpacked into merchant id, success flag and error message for the domain service. Submission
 * needs only the Pufa id, and reject and submitInformation load the aggregate, throw
 * SignPufaBankNotExistException when it is absent, and update it.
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

@Service
public class SignPufaBankIndirectApplication {

    private PufaBankDomainService pufaBankDomainService;

    private SignPufaBankRepository signPufaBankRepository;

    @Autowired
    public SignPufaBankIndirectApplication(PufaBankDomainService pufaBankDomainService,
                                           SignPufaBankRepository signPufaBankRepository) {
        this.pufaBankDomainService = pufaBankDomainService;
        this.signPufaBankRepository = signPufaBankRepository;
    }

    /**
     * 上传文件到浦发
     */
    public UploadFileResult upload(byte[] bytes, String fileName, String merchantId, InputStream inputStream, String suffix) {
        //上传图片
        UploadFileResult result = pufaBankDomainService.uploadFile(inputStream, suffix);
        //上传到浦发
        pufaBankDomainService.uploadToPufaBank(bytes, fileName, merchantId, result);
        // The same UploadFileResult from the storage step is both sent on to Pufa and returned to
        // the caller.
        return result;
    }

    /**
     * 删除浦发银行信息
     */
    @Transactional
    public void deletePudaBank(Long id) {
        // Uses the fixed value 7 as the second argument, where the direct service passes 9 to the
        // same method.
        pufaBankDomainService.deletePudaBank(id, 7);
    }

    @Transactional
    public void pufaBack(PufaMerchantNotifyCommand pufaMerchantNotifyCommand) {
        Validate.notNull(pufaMerchantNotifyCommand, "回调参数不能为空");

        // A null command fails in the check above, but its individual fields are forwarded without
        // checks.
        pufaBankDomainService.pufaIndirectBack(pufaMerchantNotifyCommand.getMerchantId(), pufaMerchantNotifyCommand.getIsSuccess(), pufaMerchantNotifyCommand.getErrMsg());
    }

    @Transactional
    public SubmitPufaBankResult submitToPufaBank(Long pufaId) {
        Validate.notNull(pufaId,"详情id不能为空");
        // Unlike the direct variant, no partner, key or URL is passed in here; the domain service
        // gets only the id.
        return pufaBankDomainService.submitToPufaBank(pufaId);
    }

    public void reject(Long detailId, String msg) {
        Validate.notNull(detailId,"浦发详情id不能为空");

        // The id is wrapped in SignPufaBankId before lookup, and a null result stops the flow with
        // SignPufaBankNotExistException.
        SignPufaBank pufaBank = signPufaBankRepository.fromId(new SignPufaBankId(detailId));
        if (pufaBank == null) {
            throw new SignPufaBankNotExistException();
        }
        pufaBank.reject(msg);
        // Persists the rejected state set on the loaded aggregate; this method carries no
        // @Transactional.
        signPufaBankRepository.update(pufaBank);
    }

    public void submitInformation(Long detailId) {
        Validate.notNull(detailId,"浦发详情id不能为空");

        SignPufaBank signPufaBank = signPufaBankRepository.fromId(new SignPufaBankId(detailId));
        if (signPufaBank == null) {
            throw new SignPufaBankNotExistException();
        }
        signPufaBank.submitInfoStatus();
        // Writes back the status change made by submitInfoStatus on the loaded aggregate.
        signPufaBankRepository.update(signPufaBank);
    }

    public void createPufaBank(CreatePufaBankCommand createPufaBankCommand) {
        Validate.notNull(createPufaBankCommand,"新增参数不能为空");

        pufaBankDomainService.createPufaBankInfo(createPufaBankCommand);
    }
}
