/*
 * Application service for the LaCara signing flow, marked deprecated. Uploading a photo and
 * setting or changing the LaCara merchant id go straight to SignLaCaraDomainService. Every other
 * operation loads a SignLaCara aggregate by id, checks its status, calls one state-changing method
 * on it and writes it back with update. A change made on the aggregate is stored only by that
 * final update call.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SignLaCaraCreateCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.exception.SignLaCaraStatusException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.model.SignLaCara;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.model.SignLaCaraId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.repository.SignLaCaraRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.service.SignLaCaraDomainService;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.service.dto.UploadResult;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.exception.SignPufaBankStatusException;

import java.io.InputStream;

import org.apache.commons.lang3.Validate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 拉卡拉入验网过程应用程序
 */
@Deprecated
@Service
public class SignLaCaraDirectApplication {

    /**
     * Loads SignLaCara aggregates by SignLaCaraId and writes them back after each state change.
     */
    @Autowired
    private SignLaCaraRepository signLaCaraRepository;
    /**
     * Handles upload and merchant-id operations without this class loading the aggregate itself.
     */
    @Autowired
    private SignLaCaraDomainService signLaCaraDomainService;

    /**
     * 上传签约照片
     *
     * @param inputStream  输入流
     * @param originalFile 文件byte数组
     * @param filename     文件名称
     * @return 上传结果
     */
    public UploadResult uploadDirect(InputStream inputStream, byte[] originalFile, String filename) {
        // Validate.notNull throws NullPointerException with this message, so a missing filename
        // never reaches the domain service; the stream and byte array are not checked here.
        Validate.notNull(filename, "文件名不能为空");
        return signLaCaraDomainService.uploadFileDirect(inputStream, originalFile, filename);
    }

    /**
     * 设置拉卡拉进件信息
     *
     * @param laCaraId     id
     * @param laCaraMchId  拉卡拉merchantId
     */
    public void examineLaCara(Long laCaraId, String laCaraMchId) {
        signLaCaraDomainService.examineLaCara(laCaraId, laCaraMchId);
    }

    /**
     * 更新拉卡拉进件信息
     *
     * @param laCaraId     id
     * @param laCaraMchId  拉卡拉merchantId
     */
    public void updateMchId(Long laCaraId, String laCaraMchId) {
        signLaCaraDomainService.updateMchId(laCaraId, laCaraMchId);
    }

    /**
     * Records a LaCara rejection with the given error message.
     */
    public void laCaraRejected(Long id, String errMsg) {
        Validate.notNull(id);
        SignLaCara signLaCara = signLaCaraRepository.fromId(new SignLaCaraId(id));
        // The rejection is applied only when the status is not CHECKING; a record in CHECKING is
        // left as is and nothing is written.
        if (signLaCara.getStatus() != SignLaCara.Status.CHECKING) {
            signLaCara.laCaraReject(errMsg);
            signLaCaraRepository.update(signLaCara);
        }
    }

    /**
     * Fills an existing record with the submitted material; the record must already exist under
     * the command's id.
     */
    public void createLaCara(SignLaCaraCreateCommand laCaraCreateRequest) {
        Validate.notNull(laCaraCreateRequest.getId());
        SignLaCara signLaCara = signLaCaraRepository.fromId(new SignLaCaraId(laCaraCreateRequest.getId()));
        // Arguments are positional: the nine image fields come first, then their nine Oss
        // counterparts in the same order, and both runs must match the recordInfo parameter order.
        signLaCara.recordInfo(laCaraCreateRequest.getSpecialStatus(),
                laCaraCreateRequest.getBusinessLicense(),
                laCaraCreateRequest.getTaxRegistration(),
                laCaraCreateRequest.getIdCard(),
                laCaraCreateRequest.getBankCard(),
                laCaraCreateRequest.getStoreFront(),
                laCaraCreateRequest.getStoreCheckstand(),
                laCaraCreateRequest.getStoreInfo(),
                laCaraCreateRequest.getGreement(),
                laCaraCreateRequest.getSpecial(),
                laCaraCreateRequest.getSpecialOss(),
                laCaraCreateRequest.getBusinessLicenseOss(),
                laCaraCreateRequest.getTaxRegistrationOss(),
                laCaraCreateRequest.getIdCardOss(),
                laCaraCreateRequest.getBankCardOss(),
                laCaraCreateRequest.getStoreFrontOss(),
                laCaraCreateRequest.getStoreCheckstandOss(),
                laCaraCreateRequest.getStoreInfoOss(),
                laCaraCreateRequest.getGreementOss());
        signLaCaraRepository.update(signLaCara);
    }

    /**
     * Moves a record through automatic audit.
     */
    public void laCaraAutoAudit(Long laCaraId) {
        Validate.notNull(laCaraId);
        SignLaCara signLaCara = signLaCaraRepository.fromId(new SignLaCaraId(laCaraId));
        // An OPENED record cannot be auto-audited; the exception is thrown before autoAudit, so
        // the stored record is untouched.
        if (signLaCara.getStatus() == SignLaCara.Status.OPENED) {
            throw new SignPufaBankStatusException();
        }
        signLaCara.autoAudit();
        signLaCaraRepository.update(signLaCara);
    }

    /**
     * Sends the record's information on to the service.
     */
    public void submitToService(Long laCaraId) {
        Validate.notNull(laCaraId);
        SignLaCara signLaCara = signLaCaraRepository.fromId(new SignLaCaraId(laCaraId));
        // The guard is the reverse of laCaraAutoAudit: only an OPENED record may be submitted, and
        // any other status throws SignLaCaraStatusException before anything changes.
        if (signLaCara.getStatus() != SignLaCara.Status.OPENED) {
            throw new SignLaCaraStatusException();
        }
        signLaCara.submitLaCaraInformation();
        signLaCaraRepository.update(signLaCara);
    }
}
