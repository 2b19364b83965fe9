/*
 * Handles SignLaCara records for the indirect flow. The collaborators arrive through constructor
 * injection. Uploads use uploadFile rather than the direct variant, and submission and the inbound
 * LakalaMerchantNotifyRequest both go to SignLaCaraDomainService. The remaining methods load a
 * record by id, check its status, call one aggregate method and save it. Only submitToLaCara is
 * @Transactional, so it is the only method here that runs inside a transaction this class
 * declares.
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
import com.brivitra.polypay.poly.notify.Request.LakalaMerchantNotifyRequest;

import java.io.InputStream;

import org.apache.commons.lang3.Validate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SignLaCaraIndirectApplication {

    /**
     * Both fields are assigned once in the constructor.
     */
    private SignLaCaraRepository signLaCaraRepository;
    private SignLaCaraDomainService signLaCaraDomainService;

    @Autowired
    public SignLaCaraIndirectApplication(SignLaCaraRepository signLaCaraRepository,
                                         SignLaCaraDomainService signLaCaraDomainService) {
        this.signLaCaraRepository = signLaCaraRepository;
        this.signLaCaraDomainService = signLaCaraDomainService;
    }

    /**
     * filename must be non-null, or Validate.notNull throws NullPointerException with the message.
     * The stream and bytes go to uploadFile unchecked.
     */
    public UploadResult upload(InputStream is, byte[] file, String filename) {
        Validate.notNull(filename, "文件名不能为空");
        return signLaCaraDomainService.uploadFile(is, file, filename);
    }

    @Transactional
    public void submitToLaCara(Long id) {
        signLaCaraDomainService.submitToLaCara(id);
    }

    public void createLaCara(SignLaCaraCreateCommand command) {
        Validate.notNull(command.getId());
        SignLaCara signLaCara = signLaCaraRepository.fromId(new SignLaCaraId(command.getId()));
        // The 19 values are positional and in the same order as the direct flow. Image names come
        // first and their Oss counterparts follow, so the order must match recordInfo's parameter
        // list.
        signLaCara.recordInfo(command.getSpecialStatus(), command.getBusinessLicense(),
                command.getTaxRegistration(), command.getIdCard(), command.getBankCard(),
                command.getStoreFront(), command.getStoreCheckstand(), command.getStoreInfo(),
                command.getGreement(), command.getSpecial(), command.getSpecialOss(),
                command.getBusinessLicenseOss(), command.getTaxRegistrationOss(), command.getIdCardOss(),
                command.getBankCardOss(), command.getStoreFrontOss(), command.getStoreCheckstandOss(),
                command.getStoreInfoOss(), command.getGreementOss());
        signLaCaraRepository.update(signLaCara);
    }

    /**
     * No reason is supplied here; laCaraReject receives null.
     */
    public void laCaraRejected(Long id) {
        Validate.notNull(id);
        SignLaCara signLaCara = signLaCaraRepository.fromId(new SignLaCaraId(id));
        // Records in CHECKING are skipped silently, and any other status is rejected and saved.
        if (signLaCara.getStatus() != SignLaCara.Status.CHECKING) {
            signLaCara.laCaraReject(null);
            signLaCaraRepository.update(signLaCara);
        }
    }

    /**
     * The notification object is handed on unchanged, and all handling happens in the domain
     * service.
     */
    public void lacaraBack(LakalaMerchantNotifyRequest lakalaMerchantNotifyRequest) {
        signLaCaraDomainService.laCaraBack(lakalaMerchantNotifyRequest);
    }

    public void laCaraAutoAudit(Long laCaraId) {
        Validate.notNull(laCaraId);
        SignLaCara signLaCara = signLaCaraRepository.fromId(new SignLaCaraId(laCaraId));
        // OPENED records are refused with SignPufaBankStatusException. Every other status is
        // auto-audited and saved.
        if (signLaCara.getStatus() == SignLaCara.Status.OPENED) {
            throw new SignPufaBankStatusException();
        }
        signLaCara.autoAudit();
        signLaCaraRepository.update(signLaCara);
    }

    public void submitToService(Long laCaraId) {
        Validate.notNull(laCaraId);
        SignLaCara signLaCara = signLaCaraRepository.fromId(new SignLaCaraId(laCaraId));
        // Submission needs the OPENED status, and anything else throws SignLaCaraStatusException
        // before the aggregate is changed.
        if (signLaCara.getStatus() != SignLaCara.Status.OPENED) {
            throw new SignLaCaraStatusException();
        }
        signLaCara.submitLaCaraInformation();
        signLaCaraRepository.update(signLaCara);
    }
}
