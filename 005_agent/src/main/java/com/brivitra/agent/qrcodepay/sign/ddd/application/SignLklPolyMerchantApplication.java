/*
 * Application service for LKL poly merchant onboarding, marked deprecated and transactional.
 * submitSignInformation builds an LklPolyMerchant from the form command. On a merchant's first
 * submission it saves that merchant and also creates a NO_SIGNED pay channel record; on later
 * submissions it updates the stored one. The audit result comes back either through callBack or
 * through refresh, which queries LKL with PolyModelClient. On success both mark the LKL_POLY
 * channel signed and set the default pay configuration; on failure both save a SignAuditMSg with
 * the error text. Fee changes, audit submission, bank search and rejection are passed to
 * LklPolyMerchantDomainService.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.brivitra.agent.promote.ddd.domain.exception.MerchantNoExitException;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.model.Merchant;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.promote.ddd.domain.repository.MerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.LklCallBackCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitSignLklPolyInformationCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitSignLklPolyUpdateFeeCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.CustomerConstant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.PayChannelConstant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.model.Address;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.model.LegalRepresentative;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.model.LklPolyMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.model.LklPolyMerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.model.LklPolyMerchantInfo;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.model.QualificationPictureInfo;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.model.SettleInfo;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.repository.LklPolyMerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.service.LklPolyMerchantDomainService;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.service.command.LklUpdateFeeCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.service.dto.LklPolyMerchantResult;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.model.PayMerchantChannel;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.model.SignAuditMSg;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.repository.PayMerchantChannelRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.repository.SignAuditMSgRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.service.PayConfigurationDomainService;
import com.brivitra.polypay.lakalapolypay.request.LklRefreshMerchantRequest;
import com.brivitra.polypay.lakalapolypay.response.LklBankInfoDTO;
import com.brivitra.polypay.lakalapolypay.response.LklRefreshMerchantResponse;
import com.brivitra.polypay.utils.PolyClient;
import com.brivitra.polypay.utils.PolyModelClient;

import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
@Deprecated
public class SignLklPolyMerchantApplication {

    private static final Logger log = LoggerFactory.getLogger(SignLklPolyMerchantApplication.class);

    /**
     * Stores the LKL poly merchant aggregate and finds it by id, by merchant id or by LKL merchant
     * number.
     */
    @Autowired
    private LklPolyMerchantRepository lklPolyMerchantRepository;
    /**
     * Holds the per-merchant pay channel record whose status moves from NO_SIGNED to signed.
     */
    @Autowired
    private PayMerchantChannelRepository payMerchantChannelRepository;
    @Autowired
    private LklPolyMerchantDomainService lklPolyMerchantDomainService;
    @Autowired
    private SignAuditMSgRepository signAuditMSgRepository;
    @Autowired
    private PayConfigurationDomainService payConfigurationDomainService;
    /**
     * Supplies the settle period and the web domain used to build the callback URL.
     */
    @Autowired
    private Environment environment;
    @Autowired
    private MerchantRepository merchantRepository;

    /**
     * Takes one step of the multi-step sign form.
     */
    public void submitSignInformation(SubmitSignLklPolyInformationCommand command) {
        MerchantId merchantId = new MerchantId(command.getMerchantId());
        // Null when this merchant has no LKL poly record yet, which selects the first-submission
        // branch.
        LklPolyMerchant old = lklPolyMerchantRepository.fromMerchantId(merchantId);
        LklPolyMerchant lklPolyMerchant = getLklPolyMerchant(command);
        // In the else branch it is old, not the newly built object, that gets written, so changes
        // from this submission reach the store only through what submitInfo does to old.
        lklPolyMerchant.submitInfo(old,command.isLastStep());

        // On first submission the new aggregate is saved and a channel record in NO_SIGNED is
        // created; this is the record callBack and refresh later mark signed.
        if (old == null) {
            lklPolyMerchantRepository.save(lklPolyMerchant);

            //进件资料提交审核中
            PayMerchantChannel payMerchantChannel = new PayMerchantChannel(PayChannelConstant.LKL_POLY, merchantId, PayMerchantChannel.Status.NO_SIGNED);
            payMerchantChannelRepository.save(payMerchantChannel);
        } else {
            // 第二步且原银联钱包费率为空时，将该费率置空
            if (command.getStep() == 2 && old.getSettleInfo().getUnionpayWalletFee() == null){
                lklPolyMerchantRepository.updateUnionpayWalletFeeNull(old.getId());
            }
            lklPolyMerchantRepository.update(old);
        }
    }

    /**
     * 修改费率
     */
    public LklPolyMerchantResult updateFee(SubmitSignLklPolyUpdateFeeCommand command) {
        LklUpdateFeeCommand feeCommand = new LklUpdateFeeCommand();
        // copyProperties copies properties with matching names and compatible types; anything
        // without a match in LklUpdateFeeCommand keeps its default.
        BeanUtils.copyProperties(command, feeCommand);
        return lklPolyMerchantDomainService.updateFee(feeCommand);
    }

    /**
     * Assembles the value objects from the flat command.
     */
    private LklPolyMerchant getLklPolyMerchant(SubmitSignLklPolyInformationCommand command) {
        Address address = new Address(command.getProvinceCode(), command.getCityCode(), command.getCountyCode(), command.getAddress());
        LegalRepresentative legalRepresentative = new LegalRepresentative(command.getLegalRepresentativeName(),
                command.getCertificateType(), command.getCertificateNumber(), command.getCertificateStart(),
                command.getCertificateEnd(), command.getCertificateIsLong(), command.getContactMobile());
        LklPolyMerchantInfo lklPolyMerchantInfo = new LklPolyMerchantInfo(command.getLakalaMerchantName(), command.getBizName(), command.getBusinessLicenseNumber(),
                address, command.getMccCode(), command.getBizContent(), legalRepresentative, command.getMerchantType());
        // The settle period comes from the lkl.poly.settleperiod property, not from the form.
        SettleInfo settleInfo = new SettleInfo(command.getOpenningBankNo(), command.getOpenningBankName(), command.getClearingBankNo(),
                command.getAccountNo(), command.getAccountName(), command.getAccountKind(), command.getIdCard(), environment.getProperty("lkl.poly.settleperiod", ""),
                command.getWechatPayFee(), command.getAlipayWalletFee(), command.getUnionpayWalletFee());
        QualificationPictureInfo qualificationPictureInfo = new QualificationPictureInfo(command.getImgIdCardFront(), command.getImgIdCardBehind(),
                command.getImgPassport(), command.getImgBankCard(), command.getImgBusinessLicence(), command.getImgPersonalPhoto(),
                command.getImgLintel(), command.getImgStore(), command.getImgCashier(), command.getImgAgreement());

        // longValue throws NullPointerException if the command carries no merchant id. The id
        // argument is null because the aggregate is not stored yet. The callback URL is the
        // agent.web.domain property followed by /api/lkl-poly-signed/callback.
        LklPolyMerchant lklPolyMerchant = new LklPolyMerchant(new MerchantId(command.getMerchantId().longValue()),
                null, environment.getProperty("agent.web.domain", "") + "/api/lkl-poly-signed/callback",
                lklPolyMerchantInfo, settleInfo, qualificationPictureInfo);

        return lklPolyMerchant;
    }

    public LklPolyMerchantResult submitToLklAudit(Long id) {
        return lklPolyMerchantDomainService.submitToLklAudit(id);
    }


    /**
     * Handles LKL's audit result and returns the internal merchant id.
     */
    public Long callBack(LklCallBackCommand command) {
        String merchantNum = command.getMerchantNum();
        // The callback identifies the merchant by LKL merchant number; an unknown number throws
        // MerchantNoExitException and nothing is written.
        LklPolyMerchant polyMerchant = lklPolyMerchantRepository.fromMerchantNum(merchantNum);
        if (polyMerchant == null) {
            throw new MerchantNoExitException();
        }

        // Only the exact string "T" counts as success; "F", null or any other value takes the
        // rejection branch.
        if ("T".equals(command.getIsSuccess())) {
            //进件状态修改为已开通
            polyMerchant.auditSuccess();
            //支付渠道签约成功
            PayMerchantChannel channel = payMerchantChannelRepository.fromMerchantIdAndPayChannelId(polyMerchant.getMerchantId(), PayChannelConstant.LKL_POLY);
            // Signs the channel record created at first submission and sets LKL_POLY as the
            // default pay configuration.
            channel.signed();
            payMerchantChannelRepository.update(channel);

            payConfigurationDomainService.setDefaultPayConf(polyMerchant.getMerchantId().getId(), PayChannelConstant.LKL_POLY);
        } else {
            //进件状态审核拒绝
            polyMerchant.auditFail(command.getErrorMsg());
            SignAuditMSg signAuditMSg = new SignAuditMSg(polyMerchant.getMerchantId(), PayChannelConstant.LKL_POLY, command.getErrorMsg(), 0L);
            signAuditMSgRepository.save(signAuditMSg);
        }

        // Runs after both branches, so the success or failure state set on the aggregate is always
        // stored.
        lklPolyMerchantRepository.update(polyMerchant);

        return polyMerchant.getMerchantId().getId();
    }

    /**
     * 拉卡拉商户进件(根据id查询商户)
     */
    public LklPolyMerchant fromId(Long id) {
        LklPolyMerchant lklPolyMerchant = lklPolyMerchantRepository.fromId(new LklPolyMerchantId(id));
        return lklPolyMerchant;
    }

    /**
     * @param bankNameOrOpenningBank 开户行行名或联行号
     */
    public List<LklBankInfoDTO> searchBankInfo(String bankNameOrOpenningBank) {
        return lklPolyMerchantDomainService.searchBankInfo(bankNameOrOpenningBank);
    }

    /**
     * 审核拒绝
     */
    public void reject(Long managerId, Long lklPolyMerchantId,String message) {
        // Only the record id is checked; managerId is wrapped as given.
        Objects.requireNonNull(lklPolyMerchantId, "签约id不能为空");

        lklPolyMerchantDomainService.reject(new ManagerId(managerId), new LklPolyMerchantId(lklPolyMerchantId),message);
    }

    /**
     * 刷新
     */
    public LklRefreshMerchantResponse refresh(Long lklPolyMerchantId) {
        Objects.requireNonNull(lklPolyMerchantId, "签约id不能为空");

        // The record is loaded first because its merchant id is needed to find the Merchant.
        LklPolyMerchant polyMerchant = lklPolyMerchantRepository.fromId(new LklPolyMerchantId(lklPolyMerchantId));

        LklRefreshMerchantRequest request = new LklRefreshMerchantRequest();
        request.setAppId(CustomerConstant.CUSTOMER_APP_ID);
        request.setNonceStr("1");
        Merchant merchant = merchantRepository.fromId(polyMerchant.getMerchantId());
        if (merchant == null) {
            log.error("商户(id={})不存在", polyMerchant.getMerchantId().getId());
            throw new IllegalArgumentException("商户不存在");
        }
        // LKL is queried by the merchant's flag id as the outside merchant number, not by the
        // local record id.
        request.setOutMerchantNum(merchant.getFlagId());
        PolyClient polyClient = new PolyModelClient(CustomerConstant.CUSTOMER_KEY);
        LklRefreshMerchantResponse response = polyClient.execute(request);
        // Local state changes only when the call itself reports "T"; otherwise the response is
        // returned and nothing is written.
        if ("T".equals(response.getIsSuccess())){
            // The returned status and error message are stored before deciding on the channel.
            polyMerchant.refreshInfo(response.getStatus(), response.getErrorMsg());
            lklPolyMerchantRepository.update(polyMerchant);
            // Status "2" takes the same path as a successful callback: the channel is signed and
            // the default pay configuration is set. Any other status, for example "1", saves an
            // audit message carrying the returned error message.
            if ("2".equals(response.getStatus())){
                PayMerchantChannel channel = payMerchantChannelRepository.fromMerchantIdAndPayChannelId(polyMerchant.getMerchantId(), PayChannelConstant.LKL_POLY);
                channel.signed();
                payMerchantChannelRepository.update(channel);
                payConfigurationDomainService.setDefaultPayConf(polyMerchant.getMerchantId().getId(), PayChannelConstant.LKL_POLY);
            } else {
                SignAuditMSg signAuditMSg = new SignAuditMSg(polyMerchant.getMerchantId(), PayChannelConstant.LKL_POLY, response.getErrorMsg(), 0L);
                signAuditMSgRepository.save(signAuditMSg);
            }
        }

        // The raw response is returned in every case, so the caller sees the status even when
        // nothing was stored.
        return response;

    }
}
