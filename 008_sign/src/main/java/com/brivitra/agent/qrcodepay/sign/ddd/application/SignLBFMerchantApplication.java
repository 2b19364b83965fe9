/*
 * Applies commands to LBFMerchant signing records. Most methods load the aggregate by id, throw
 * LBFMerchantNotExistException when the repository returns null, call one state method on the
 * aggregate and persist it with update. submitToLbf is the exception: it hands the id straight to
 * SignLBFMerchantDomainService. callBack is the entry for the platform's result notification. It
 * locates the record by request id, changes both the LBFMerchant and its PayMerchantChannel link,
 * and then sets a default pay configuration. Because the class is @Transactional, the writes
 * inside one call commit or roll back together.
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

@Service
@Transactional
public class SignLBFMerchantApplication {


    private static final Logger log = LoggerFactory.getLogger(SignLBFMerchantApplication.class);

    /**
     * The collaborators use field injection, so they are only populated when Spring creates the
     * bean.
     */
    @Autowired
    private LBFMerchantRepository lbfMerchantRepository;
    @Autowired
    private SignLBFMerchantDomainService signLBFMerchantDomainService;

    @Autowired
    private PayMerchantChannelRepository payMerchantChannelRepository;

    @Autowired
    private PayConfigurationDomainService payConfigurationDomainService;


    /**
     * Overwrites a record's editable data from a single flat command.
     */
    public void updateInfo(UpdateLBFMerchantInfoCommand command) {
        LBFMerchant lbfMerchant = lbfMerchantRepository.fromId(new LBFMerchantId(command.getId()));
        if (lbfMerchant == null) {
            throw new LBFMerchantNotExistException();
        }
        // BeanUtils.copyProperties copies each property whose name and type match between the
        // command and the target. One command therefore fills four value objects. A target
        // property with no match in the command keeps its default, so renaming a field on only one
        // side silently stops it being copied.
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
     * This method checks only that the record exists. Any rule about which statuses may move
     * forward is left to LBFMerchant.submitToService.
     */
    public void submitToService(SubmitToServiceLBFMerchantCommand command) {
        LBFMerchant lbfMerchant = lbfMerchantRepository.fromId(new LBFMerchantId(command.getId()));
        if (lbfMerchant == null) {
            throw new LBFMerchantNotExistException();
        }
        lbfMerchant.submitToService();
        lbfMerchantRepository.update(lbfMerchant);
    }

    /**
     * No existence check happens here; the domain service receives the id as it is.
     */
    public void submitToLbf(SubmitLBFMerchantCommand command) {
        signLBFMerchantDomainService.submitToLbf(new LBFMerchantId(command.getId()));
    }

    public void reject(RejectLBFMerchantCommand command) {
        LBFMerchant lbfMerchant = lbfMerchantRepository.fromId(new LBFMerchantId(command.getId()));
        if (lbfMerchant == null) {
            throw new LBFMerchantNotExistException();
        }
        // The reason text from the command goes directly to the aggregate's reject.
        lbfMerchant.reject(command.getRejectReason());
        lbfMerchantRepository.update(lbfMerchant);
    }

    public void callBack(CallBackLBFMerchantCommand command) {
        // The whole command is logged as JSON before the lookup, so a notification with an unknown
        // request id still leaves a trace before the exception is thrown.
        log.info("聚合平台回调参数："+ JSONObject.toJSONString(command));
        // The record is found by the request id sent in the notification, not by its primary key.
        LBFMerchant lbfMerchant = lbfMerchantRepository.fromRequestId(command.getRequestId());
        if (lbfMerchant == null) {
            throw new LBFMerchantNotExistException();
        }
        // The channel link is found by the record's merchant id and pay channel id.
        PayMerchantChannel payMerchantChannel = payMerchantChannelRepository.fromMerchantIdAndPayChannelId(lbfMerchant.getMerchantId(), lbfMerchant.getPayChannelId());
        // Only an exact, case-sensitive "success" counts as signed. Any other state, including
        // null, marks the channel unsigned and rejects the record with the callback's error
        // message.
        if ("success".equals(command.getState())) {
            payMerchantChannel.signed();
            lbfMerchant.pass(command.getInstallmentNumber(), command.getMerchantNumberTime());
        }else {
            payMerchantChannel.unSigned();
            lbfMerchant.reject(command.getErrorMsg());
        }
        // The channel change is saved first. setDefaultPayConf then runs on both the success and
        // failure paths, and the merchant record is saved last.
        payMerchantChannelRepository.update(payMerchantChannel);
        payConfigurationDomainService.setDefaultPayConf(lbfMerchant.getMerchantId().getId(), lbfMerchant.getPayChannelId());

        lbfMerchantRepository.update(lbfMerchant);
    }

    /**
     * Removes a record together with its channel link, but only while signing has not completed.
     */
    public void delete(DeleteLBFMerchantCommand command) {
        LBFMerchant lbfMerchant = lbfMerchantRepository.fromId(new LBFMerchantId(command.getId()));
        if (lbfMerchant == null) {
            throw new LBFMerchantNotExistException();
        }
        // Only WAIT_REVIEW, NOT_SIGNED and NOT_PASSED may be deleted. Every other status throws
        // LBFMerchantSignStatusNotSupportException before anything is removed.
        if (!SignedStatus.WAIT_REVIEW.equals(lbfMerchant.getSignStatus())
                && !SignedStatus.NOT_SIGNED.equals(lbfMerchant.getSignStatus())
                && !SignedStatus.NOT_PASSED.equals(lbfMerchant.getSignStatus())) {
            throw new LBFMerchantSignStatusNotSupportException();
        }
        // The record is deleted before its channel link is looked up. Both deletions share the
        // transaction, so a failure in the second one undoes the first.
        lbfMerchantRepository.deleteById(lbfMerchant.getId());
        PayMerchantChannel payChannel = payMerchantChannelRepository.fromMerchantIdAndPayChannelId(lbfMerchant.getMerchantId(),
                lbfMerchant.getPayChannelId());
        // A missing channel link is tolerated, and the record deletion still stands.
        if (payChannel != null)
            payMerchantChannelRepository.delete(payChannel.getId());
    }
}
