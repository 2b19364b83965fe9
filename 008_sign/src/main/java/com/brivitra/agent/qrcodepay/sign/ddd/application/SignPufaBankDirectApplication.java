/*
 * Spring application service for the direct Pufa flow. Each use case either delegates to
 * PufaBankDomainService or loads a SignPufaBank through SignPufaBankRepository, changes its state
 * and writes it back. Uploading is a two-step chain: the stream is stored first, and its
 * UploadFileResult is then handed, with the multipart file, to the direct Pufa upload. Delete,
 * submit and the pass callback are @Transactional, while reject and submitInformation are not
 * annotated.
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
     * 上传图片文件到浦发
     */
    public UploadFileResult uploadFile(String id, InputStream inputStream, String suffix, MultipartFile multipartFile) {
        //上传图片
        UploadFileResult result = pufaBankDomainService.uploadFile(inputStream, suffix);
        //上传到浦发
        pufaBankDomainService.uploadToPufaDirect(id, multipartFile, result);
        return result;
    }

    @Transactional
    public void deletePudaBank(Long detailId) {
        // The second argument is fixed at 9 here, while the indirect service passes 7 to the same
        // domain method.
        pufaBankDomainService.deletePudaBank(detailId, 9);
    }

    @Transactional
    public SubmitPufaBankResult submitToPufaBank(Long detailId) {
        // Validate.notNull throws NullPointerException with this message when detailId is null,
        // before any domain work starts.
        Validate.notNull(detailId,"详情id不能为空");
        // Partner, key and gateway address are read from SignPufaBankConfig on each call.
        return  pufaBankDomainService.submitToPufaBankDirect(detailId, signPufaBankConfig.getDirectPufaWeiXinPublicPartner(), signPufaBankConfig.getKey(), signPufaBankConfig.getUrl());
    }

    @Transactional
    public void pufaDirectBack(Long detailId, Integer status) {
        Validate.notNull(detailId,"回调详情id不能为空");
        // Only detailId is checked; status is passed on as given, even when it is null.
        pufaBankDomainService.pufaDirectPass(detailId, status);
    }

    public void reject(Long detailId, String msg) {
        Validate.notNull(detailId,"浦发详情id不能为空");

        // A missing record comes back as null and is turned into SignPufaBankNotExistException, so
        // nothing is updated for an unknown id.
        SignPufaBank pufaBank = signPufaBankRepository.fromId(new SignPufaBankId(detailId));
        if (pufaBank == null) {
            throw new SignPufaBankNotExistException();
        }
        pufaBank.reject(msg);

        // reject only changes the loaded object, and this update writes that change back.
        signPufaBankRepository.update(pufaBank);
    }

    /**
     * Same load, change and update sequence as reject, but here detailId is not checked for null
     * before the id object is built.
     */
    public void submitInformation(Long detailId) {
        SignPufaBank signPufaBank = signPufaBankRepository.fromId(new SignPufaBankId(detailId));
        if (signPufaBank == null) {
            throw new SignPufaBankNotExistException();
        }
        signPufaBank.submitInfoStatus();
        signPufaBankRepository.update(signPufaBank);
    }

    public void createPufaBank(CreatePufaBankCommand createPufaBankCommand) {
        Validate.notNull(createPufaBankCommand,"新增参数不能为空");

        pufaBankDomainService.createPufaBankInfo(createPufaBankCommand);
    }
}
