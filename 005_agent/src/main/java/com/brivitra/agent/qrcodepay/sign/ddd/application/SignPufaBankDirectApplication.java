/*
 * Exposes the steps of a PUFA signing flow as service methods, each checking its input with
 * Validate and handing the work to PufaBankDomainService, or loading a SignPufaBank through
 * SignPufaBankRepository, changing it and writing it back. Uploads first store the stream and then
 * forward the MultipartFile together with the returned UploadFileResult. The class keeps no state
 * beyond its three injected collaborators.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.model.SignPufaBank;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.model.SignPufaBankId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.repository.SignPufaBankRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service.PufaBankDomainService;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service.command.CreatePufaBankCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service.config.SignPufaBankConfig;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service.dto.SubmitPufaBankResult;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service.dto.UploadFileResult;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service.exception.SignPufaBankNotExistException;

import java.io.InputStream;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * 直连PUFA签约流程入口（不再使用）
 *
 */
@Deprecated
@Service
public class SignPufaBankDirectApplication {

    private static final Logger log = LoggerFactory.getLogger(SignPufaBankDirectApplication.class);

    @Autowired
    private PufaBankDomainService pufaBankDomainService;

    @Autowired
    private SignPufaBankConfig signPufaBankConfig;

    @Autowired
    private SignPufaBankRepository signPufaBankRepository;

    /**
     * Pufa Bank 上传文件
     */
    public UploadFileResult uploadFile(String id, InputStream inputStream,String suffix,MultipartFile multipartFile) {
        // The result of storing the stream is an input to the forwarding call, so these two calls
        // must stay in this order.
        UploadFileResult uploadFileResult = pufaBankDomainService.uploadFile(inputStream, suffix);
        pufaBankDomainService.uploadToPufaDirect(id,multipartFile,uploadFileResult);
        return uploadFileResult;
    }

    @Transactional
    public void deletePudaBank(Long pufaId){
        // Passes the fixed code 9 with the id; the indirect flow calls the same domain method with
        // 7 instead.
        pufaBankDomainService.deletePudaBank(pufaId,9);
    }

    /**
     * 提交浦发银行文件
     */
    @Transactional
    public SubmitPufaBankResult submitToPufaBank(Long pufaBankId){
        Validate.notNull(pufaBankId,"详情id不能为空");
        // Partner and key are read from SignPufaBankConfig on every call, while the gateway
        // address is written into the call rather than configured.
        return pufaBankDomainService.submitToPufaBankDirect(pufaBankId,signPufaBankConfig.getDirectPufaWeiXinPublicPartner(),signPufaBankConfig.getKey(), "https://interface.swiftpass.cn/sppay-interface-war/gateway");
    }

    @Transactional
    public void pufaDirectBack(Long pufaBankId, Integer status) {
        Validate.notNull(pufaBankId,"回调详情id不能为空");
        pufaBankDomainService.pufaDirectPass(pufaBankId, status);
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

    /**
     * Follows the same load, check and update path as reject, but moves the aggregate on through
     * submitInfoStatus.
     */
    public void submitInformation(Long id) {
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
