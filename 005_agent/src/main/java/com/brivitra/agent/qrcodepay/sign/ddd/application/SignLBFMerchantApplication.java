/*
 * Application service for LBF merchant signing records. It loads an LBFMerchant aggregate by id or
 * by request id, lets the aggregate change its own state (update, submitToService, reject, pass),
 * and saves it back through LBFMerchantRepository. The channel callback and delete also touch the
 * shared PayMerchantChannel row for the same merchant and pay channel. The callback additionally
 * resets the merchant's default pay configuration. Each LBFMerchant lookup that finds nothing
 * throws LBFMerchantNotExistException.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.alibaba.fastjson.JSONObject;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.CallBackLBFMerchantCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.DeleteLBFMerchantCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.RejectLBFMerchantCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitLBFMerchantCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitToServiceLBFMerchantCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.UpdateLBFMerchantInfoCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.SignedStatus;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.exception.LBFMerchantSignStatusNotSupportException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.model.AccountInfo;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.model.BasicInfo;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.model.BusinessInfo;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.model.ImgQualificationInfo;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.model.LBFMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.model.LBFMerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.repository.LBFMerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.service.SignLBFMerchantDomainService;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.service.exception.LBFMerchantNotExistException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.model.PayMerchantChannel;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.model.PayMerchantChannelId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.repository.PayMerchantChannelRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.service.PayConfigurationDomainService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Deprecated
@Service
@Transactional
public class SignLBFMerchantApplication {

    private final static Logger log = LoggerFactory.getLogger(SignLBFMerchantApplication.class);

    @Autowired
    private LBFMerchantRepository lbfMerchantRepository;
    @Autowired
    private SignLBFMerchantDomainService signLBFMerchantDomainService;
    @Autowired
    private PayMerchantChannelRepository payMerchantChannelRepository;
    @Autowired
    private PayConfigurationDomainService payConfigurationDomainService;

    /**
     * The single flat command is copied by property name into four value objects. Each one gets
     * only the fields whose names it shares with the command, and all four are then passed to the
     * aggregate's update.
     */
    public void updateInfo(UpdateLBFMerchantInfoCommand command) {
        LBFMerchant lbfMerchant = lbfMerchantRepository.fromId(new LBFMerchantId(command.getId()));
        if(lbfMerchant == null) {
            throw new LBFMerchantNotExistException();
        }
        BasicInfo basicInfo = new BasicInfo();
        BeanUtils.copyProperties(command, basicInfo);
        BusinessInfo businessInfo = new BusinessInfo();
        BeanUtils.copyProperties(command, businessInfo);
        AccountInfo accountInfo = new AccountInfo();
        BeanUtils.copyProperties(command, accountInfo);
        ImgQualificationInfo imgQualificationInfo = new ImgQualificationInfo();
        BeanUtils.copyProperties(command, imgQualificationInfo);
        lbfMerchant.update(basicInfo, businessInfo, accountInfo, imgQualificationInfo);

        lbfMerchantRepository.update(lbfMerchant);
    }

    /**
     * submitToService changes only the aggregate's in-memory state. The repository update that
     * follows is what persists it.
     */
    public void submitToService(SubmitToServiceLBFMerchantCommand command) {
        LBFMerchant lbfMerchant = lbfMerchantRepository.fromId(new LBFMerchantId(command.getId()));
        if(lbfMerchant == null) {
            throw new LBFMerchantNotExistException();
        }
        lbfMerchant.submitToService();

        lbfMerchantRepository.update(lbfMerchant);
    }

    /**
     * Unlike the other methods, loading and saving are left to the domain service, which receives
     * only the id.
     */
    public void submitToLbf(SubmitLBFMerchantCommand command) {
        signLBFMerchantDomainService.submitToLbf(new LBFMerchantId(command.getId()));
    }

    public void reject(RejectLBFMerchantCommand command) {
        LBFMerchant lbfMerchant = lbfMerchantRepository.fromId(new LBFMerchantId(command.getId()));
        if(lbfMerchant == null) {
            throw new LBFMerchantNotExistException();
        }
        lbfMerchant.reject(command.getRejectReason());

        lbfMerchantRepository.update(lbfMerchant);
    }

    /**
     * Looks up the record by the callback's request id rather than by its own id, and logs the
     * full callback as JSON first.
     */
    public void callBack(CallBackLBFMerchantCommand command) {
        log.info("聚合平台回调参数：" + JSONObject.toJSONString(command));
        LBFMerchant lbfMerchant = lbfMerchantRepository.fromRequestId(command.getRequestId());
        if(lbfMerchant == null) {
            throw new LBFMerchantNotExistException();
        }
        PayMerchantChannel payMerchantChannel = payMerchantChannelRepository.fromMerchantIdAndPayChannelId(lbfMerchant.getMerchantId(), lbfMerchant.getPayChannelId());

        // Only the exact state "success" counts as passed. Any other state, including null, marks
        // the channel unsigned and rejects the record with the callback's error message.
        if("success".equals(command.getState())) {
            payMerchantChannel.signed();
            lbfMerchant.pass(command.getInstallmentNumber(), command.getMerchantNumberTime());
        } else {
            payMerchantChannel.unSigned();
            lbfMerchant.reject(command.getErrorMsg());
        }
        // The channel status is saved and the default pay configuration reset on both outcomes,
        // before the merchant record itself is saved.
        payMerchantChannelRepository.update(payMerchantChannel);
        payConfigurationDomainService.setDefaultPayConf(lbfMerchant.getMerchantId().getId(), lbfMerchant.getPayChannelId());

        lbfMerchantRepository.update(lbfMerchant);
    }

    public void delete(DeleteLBFMerchantCommand command) {
        LBFMerchant lbfMerchant = lbfMerchantRepository.fromId(new LBFMerchantId(command.getId()));
        if(lbfMerchant == null) {
            throw new LBFMerchantNotExistException();
        }
        // Deletion is allowed only while the record is waiting for review, not signed, or not
        // passed. Any other status, such as a signed record, throws
        // LBFMerchantSignStatusNotSupportException before anything is removed.
        if(!SignedStatus.WAIT_REVIEW.equals(lbfMerchant.getSignStatus()) &&
                !SignedStatus.NOT_SIGNED.equals(lbfMerchant.getSignStatus()) &&
                !SignedStatus.NOT_PASSED.equals(lbfMerchant.getSignStatus())) {
            throw new LBFMerchantSignStatusNotSupportException();
        }
        lbfMerchantRepository.deleteById((LBFMerchantId)lbfMerchant.getId());

        // The channel link is looked up after the record is deleted, using the merchant and pay
        // channel ids still held in memory. If no link exists, that step is skipped instead of
        // failing.
        PayMerchantChannel payChannel = payMerchantChannelRepository.fromMerchantIdAndPayChannelId(lbfMerchant.getMerchantId(), lbfMerchant.getPayChannelId());
        if(payChannel != null) {
            payMerchantChannelRepository.delete((PayMerchantChannelId)payChannel.getId());
        }
    }
}
