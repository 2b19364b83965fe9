/*
 * Handles SignLaCara records for the direct flow. File upload, examination and merchant-number
 * updates go to SignLaCaraDomainService. The other methods load the record by id, check its
 * status, call one aggregate method and save it with update. Neither the class nor its methods
 * carry @Transactional, so this class does not group a method's load and update into one
 * transaction.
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

@Service
public class SignLaCaraDirectApplication {

    @Autowired
    private SignLaCaraRepository signLaCaraRepository;
    @Autowired
    private SignLaCaraDomainService signLaCaraDomainService;

    /**
     * Validate.notNull throws NullPointerException with the given message when filename is null.
     * The stream and byte array are passed on without checks, and the call goes to the direct
     * upload variant.
     */
    public UploadResult uploadDirect(InputStream is, byte[] file, String filename) {
        Validate.notNull(filename, "文件名不能为空");
        return signLaCaraDomainService.uploadFileDirect(is, file, filename);
    }

    /**
     * Unlike the methods below, this one and updateMchId pass the raw Long id to the domain
     * service without wrapping it.
     */
    public void examineLaCara(Long laCaraId, String mchId){
        signLaCaraDomainService.examineLaCara(laCaraId, mchId);
    }

    public void updateMchId(Long laCaraId, String mchId){
        signLaCaraDomainService.updateMchId(laCaraId, mchId);
    }

    /**
     * A rejection is applied only when the status is not CHECKING. A record in CHECKING is left as
     * it is, and no error is raised.
     */
    public void laCaraRejected(Long id, String errMsg){
        Validate.notNull(id);
        SignLaCara signLaCara = signLaCaraRepository.fromId(new SignLaCaraId(id));
        if (signLaCara.getStatus() != SignLaCara.Status.CHECKING){
            signLaCara.laCaraReject(errMsg);
            signLaCaraRepository.update(signLaCara);
        }
    }

    /**
     * The command id must be non-null; Validate.notNull throws NullPointerException otherwise.
     */
    public void createLaCara(SignLaCaraCreateCommand command){
        Validate.notNull(command.getId());
        SignLaCara signLaCara = signLaCaraRepository.fromId(new SignLaCaraId(command.getId()));
        // Passes 19 command values by position, each image value followed later by its Oss
        // counterpart. The order must match recordInfo's parameters, because swapping two
        // arguments of the same type would still compile.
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
     * Auto audit is refused only for OPENED records, which throw SignPufaBankStatusException. All
     * other statuses go on to autoAudit.
     */
    public void laCaraAutoAudit(Long laCaraId) {
        Validate.notNull(laCaraId);
        SignLaCara signLaCara = signLaCaraRepository.fromId(new SignLaCaraId(laCaraId));
        if (signLaCara.getStatus() == SignLaCara.Status.OPENED) {
            throw new SignPufaBankStatusException();
        }
        signLaCara.autoAudit();
        signLaCaraRepository.update(signLaCara);
    }

    public void submitToService(Long laCaraId) {
        Validate.notNull(laCaraId);
        SignLaCara signLaCara = signLaCaraRepository.fromId(new SignLaCaraId(laCaraId));
        // This guard is the reverse of the one in laCaraAutoAudit: only an OPENED record may be
        // submitted, and any other status throws SignLaCaraStatusException.
        if (signLaCara.getStatus() != SignLaCara.Status.OPENED) {
            throw new SignLaCaraStatusException();
        }
        signLaCara.submitLaCaraInformation();
        signLaCaraRepository.update(signLaCara);
    }
}
