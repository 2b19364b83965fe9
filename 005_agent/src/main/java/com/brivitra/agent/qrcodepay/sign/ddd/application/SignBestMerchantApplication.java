/*
 * Drives merchant signing with the BestPay channel through two intake paths that exclude each
 * other by application type. The stock path fills basic, business and account sections, either in
 * one stepped submit or through submitFirst, submitSecond, submitThird and submitFinal; the
 * personal path fills basic/personal data, then photos. Each submit reads the merchant's existing
 * signing record, lets the new partial entity merge into it, writes one of them back, and makes
 * sure a BEST_PAY channel row exists for the merchant. Later calls accept the application,
 * backfill the sub-merchant number once signing succeeds, and record imported merchants with their
 * keys, marking the channel SIGNED and setting default pay configuration; the rest pass straight
 * through to the domain service.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.brivitra.agent.promote.ddd.domain.model.Merchant;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.promote.ddd.domain.repository.MerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SignBestAcceptPersonalCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SignBestCallbackCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SignBestpayMchBackfillCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SignBestpayMchBackfillMerchantCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitSignBestMerchantInfoCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitSignBestMerchantPersonalInfoCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.exception.BestPayErrorSignedStatusException;
import com.brivitra.agent.qrcodepay.sign.ddd.application.exception.BestPayNoParentMerchantException;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.command.SignBestMerchantPayChannelCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model.ApplicationType;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model.BestAccount;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model.BestBasic;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model.BestBusiness;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model.BestPersonal;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model.SignBestMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model.SignBestMerchantConstant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model.SignBestMerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model.SignBestMerchantMerchantConfig;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.repository.SignBestMerchantMerchantConfigRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.repository.SignBestMerchantRepostory;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.SignBestPayDomainService;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.dto.BestPayCheckResult;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.dto.BestPayResult;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.AccountType;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.PayChannelConstant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.SignedStatus;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.model.PayMerchantChannel;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.repository.PayMerchantChannelRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.service.PayConfigurationDomainService;
import com.brivitra.bestpay.response.SignBestQueryProvinceCityDTO;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.dddbase.domain.shared.Timestamp;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 翼支付商户签约
 */

@Deprecated
@Service
public class SignBestMerchantApplication {

    /**
     * Store of signing records, looked up either by record id (accept and backfill flows) or by
     * merchant id (submit flows); every method here reads the current record before deciding
     * between save and update.
     */
    @Autowired
    private SignBestMerchantRepostory signBestMerchantRepostory;

    /**
     * Used only by the three submit methods, which load the merchant and take the id from the
     * loaded aggregate rather than from the command.
     */
    @Autowired
    private MerchantRepository merchantRepository;

    /**
     * Holds the per-merchant channel row for PayChannelConstant.BEST_PAY; submits create it as
     * NO_SIGNED if absent, and backfills create or flip it to SIGNED.
     */
    @Autowired
    private PayMerchantChannelRepository payMerchantChannelRepository;

    /**
     * Gateway-facing domain service: personal updates, login-number checks, region lookups,
     * acceptance, status refresh, production signing and review callbacks all go through it.
     */
    @Autowired
    private SignBestPayDomainService signBestPayDomainService;

    /**
     * Stores the merchant number plus data and transaction keys captured when an existing merchant
     * is backfilled.
     */
    @Autowired
    private SignBestMerchantMerchantConfigRepository signBestMerchantMerchantConfigRepository;

    /**
     * Called after every successful backfill to create the default pay configuration for the
     * merchant and channel.
     */
    @Autowired
    private PayConfigurationDomainService payConfigurationDomainService;

    /**
     * 提交翼支付签约信息
     *
     * @param command
     */
    @Transactional
    public void submitSignedInformation(SubmitSignBestMerchantInfoCommand command) {

        // The validate flag picks which section of the stock application this call carries; wrap
        // rejects any flag that has no matching case.
        BestpaySignedValidateFlag bestpaySignedValidateFlag = BestpaySignedValidateFlag.getByValue(command.getValidateFlag());
        // The merchant is loaded only to obtain its id, so the signing record is keyed by the
        // loaded aggregate's id while the channel lookup below rebuilds the id from the raw
        // command value.
        Merchant merchant = merchantRepository.fromId(new MerchantId(command.getMerchantId()));

        MerchantId merchantId = merchant.getId();

        // Builds a partial entity holding just the section named by the flag; the other sections
        // stay null.
        SignBestMerchant unofficial = wrap(command, merchantId, bestpaySignedValidateFlag);

        SignBestMerchant old = signBestMerchantRepostory.fromMerchantId(merchantId);

        // A merchant keeps one application type: once a personal record exists, stock submissions
        // are refused so the two flows never mix fields on one record.
        if (old != null && old.getApplicationType() == ApplicationType.PERSONAL) {
            throw new BaseException("", "个人商户不允许存量录入");
        }
        // Only THIRD_SETP_STRICT counts as the final stock step here; every other flag, including
        // FOURTH_STEP_STRICT which fills all three sections at once, is submitted with the
        // last-step argument false.
        unofficial.submitSignedInfomation(old, BestpaySignedValidateFlag.THIRD_SETP_STRICT == bestpaySignedValidateFlag, ApplicationType.STOCK);

        // 保存翼支付签约记录
        if (old == null) {
            // No record yet, so the freshly built partial entity becomes the stored record.
            signBestMerchantRepostory.save(unofficial);
        } else {
            // With an existing record it is `old`, not the partial entity, that is written back,
            // so whatever submitSignedInfomation changes on `old` is what reaches storage.
            signBestMerchantRepostory.update(old);
        }

        // 保存商户支付通道信息
        PayMerchantChannel payMerchantChannel = payMerchantChannelRepository.fromMerchantIdAndPayChannelId(new MerchantId(command.getMerchantId()), PayChannelConstant.BEST_PAY);
        // The channel row is only created when missing; an existing row keeps its current status,
        // so a resubmission does not reset a channel that is already SIGNED.
        if (payMerchantChannel == null) {
            payMerchantChannel = new PayMerchantChannel(PayChannelConstant.BEST_PAY, new MerchantId(command.getMerchantId()), PayMerchantChannel.Status.NO_SIGNED);
            payMerchantChannelRepository.save(payMerchantChannel);
        }
    }

    /**
     * 提交翼支付签约信息
     *
     * @param command
     */
    @Transactional
    public void submitSignedPersonalInformation(SubmitSignBestMerchantPersonalInfoCommand command, Boolean isApp) {

        // Personal intake reads its step from getStep rather than the validate flag used by the
        // stock path; THIRD_SETP and FOURTH_STEP_STRICT are not handled and reach the default
        // branch.
        BestpaySignedValidateFlag bestpaySignedValidateFlag = BestpaySignedValidateFlag.getByValue(command.getStep());

        Merchant merchant = merchantRepository.fromId(new MerchantId(command.getMerchantId()));

        MerchantId merchantId = merchant.getId();

        BestBasic bestBasic = null;
        BestBusiness bestBusiness = null;
        BestPersonal bestPersonal = null;
        // Step one carries name, address and the personal details, step two carries only the
        // photos, and the strict third step carries no data but still runs the merge and save
        // below.
        switch (bestpaySignedValidateFlag) {
            case FIRST_SETP:
            case FIRST_SETP_STRICT:
                bestBasic = new BestBasic();
                bestBasic.setMerchantName(command.getMerchantName())
                        .setMerchantDetailAddress(command.getMerchantDetailAddress());
                // Personal details go into a BestPersonal section instead of BestAccount; the two
                // trailing constructor arguments are left null on this path.
                bestPersonal = new BestPersonal(command.getLoginNo(), command.getOperatingPeriodStartTime(),
                        command.getOperatingPeriodDeadline(), command.getOperatingPeriodIsLong(), command.getProvinceCode(),
                        command.getCityCode(), command.getMccCode(), command.getBusinessScope(), command.getContactName(),
                        command.getContactPhone(), command.getRegistrationNumber(), null, null);
                break;
            case SECOND_SETP:
            case SECOND_SETP_STRICT:
                bestBusiness = new BestBusiness();
                bestBusiness.setDocumentPhotoNegative(command.getDocumentPhotoNegative())
                        .setDocumentPhotoPositive(command.getDocumentPhotoPositive())
                        .setBusinessLicensePhoto(command.getBusinessLicensePhoto())
                        .setDoorPhoto(command.getDoorPhoto())
                        .setInteriorPhoto(command.getInteriorPhoto());
                break;
            case THIRD_SETP_STRICT:
                // 第三步没有需要封装的信息
                break;
            default:
                throw new IllegalArgumentException("翼支付签约,不存在的验证标识!:" + bestpaySignedValidateFlag);
        }

        SignBestMerchant old = signBestMerchantRepostory.fromMerchantId(merchantId);
        // Mirror of the stock-path check: a merchant already recorded as STOCK cannot start or
        // continue a personal application.
        if (old != null && old.getApplicationType() == ApplicationType.STOCK) {
            throw new BaseException("", "存量商户不允许个人商户录入");
        }

        // The new entity holds only the sections built for this step; unused sections and the
        // parent merchant are null, and submitSignedInfomation merges it into `old` when one
        // exists.
        SignBestMerchant unofficial = new SignBestMerchant(merchantId, bestBasic, bestBusiness, null, bestPersonal
                , null, null, null);
        // 是否最后一步: H5 为第三步, APP 为第二步
        boolean last = false;
        // H5 finishes on the strict third step and the app on the strict second step; for example,
        // SECOND_SETP_STRICT with isApp true sets last, but with isApp false it does not. isApp is
        // unboxed in whichever clause is reached, so a null value throws NullPointerException when
        // the step is either of these two.
        if ((BestpaySignedValidateFlag.THIRD_SETP_STRICT == bestpaySignedValidateFlag && !isApp) ||
                (BestpaySignedValidateFlag.SECOND_SETP_STRICT == bestpaySignedValidateFlag && isApp)) {
            last = true;
        }
        unofficial.submitSignedInfomation(old, last, ApplicationType.PERSONAL);

        // 保存翼支付签约记录
        if (old == null) {
            signBestMerchantRepostory.save(unofficial);
        } else {
            signBestMerchantRepostory.update(old);
        }

        // 保存商户支付通道信息
        PayMerchantChannel payMerchantChannel = payMerchantChannelRepository.fromMerchantIdAndPayChannelId(new MerchantId(command.getMerchantId()), PayChannelConstant.BEST_PAY);
        if (payMerchantChannel == null) {
            payMerchantChannel = new PayMerchantChannel(PayChannelConstant.BEST_PAY, new MerchantId(command.getMerchantId()), PayMerchantChannel.Status.NO_SIGNED);
            payMerchantChannelRepository.save(payMerchantChannel);
        }
    }

    /**
     * 补件修改翼支付签约信息
     *
     * @param command
     */
    @Transactional
    public void updateSignedPersonalInformation(SubmitSignBestMerchantPersonalInfoCommand command) {

        // Supplementary edit of a personal application: unlike the stepped submit, all sections
        // are rebuilt from the single command and the result is always treated as a final
        // submission.
        Merchant merchant = merchantRepository.fromId(new MerchantId(command.getMerchantId()));

        MerchantId merchantId = merchant.getId();

        BestBasic bestBasic = new BestBasic().setMerchantName(command.getMerchantName())
                .setMerchantDetailAddress(command.getMerchantDetailAddress());

        BestPersonal bestPersonal = new BestPersonal(command.getLoginNo(), command.getOperatingPeriodStartTime(),
                command.getOperatingPeriodDeadline(), command.getOperatingPeriodIsLong(), command.getProvinceCode(),
                command.getCityCode(), command.getMccCode(), command.getBusinessScope(), command.getContactName(),
                command.getContactPhone(), command.getRegistrationNumber(), null, null);

        BestBusiness bestBusiness = new BestBusiness();
        bestBusiness.setDocumentPhotoNegative(command.getDocumentPhotoNegative())
                .setDocumentPhotoPositive(command.getDocumentPhotoPositive())
                .setBusinessLicensePhoto(command.getBusinessLicensePhoto())
                .setDoorPhoto(command.getDoorPhoto())
                .setInteriorPhoto(command.getInteriorPhoto());

        // An existing record is required, because its parent merchant is read when the new entity
        // is built; a null `old` fails there with NullPointerException.
        SignBestMerchant old = signBestMerchantRepostory.fromMerchantId(merchantId);
        if (old != null && old.getApplicationType() == ApplicationType.STOCK) {
            throw new BaseException("", "存量商户不允许个人商户修改");
        }
        // The parent merchant is copied from the stored record so the update call to the payment
        // channel carries the same upstream merchant that accepted the application.
        SignBestMerchant unofficial = new SignBestMerchant(merchantId, bestBasic, bestBusiness, null, bestPersonal
                , null, null, old.getParentMerchant());
        // The merge happens before the remote call so that updatePersonal receives the full data
        // and `old` is already updated for the save that follows.
        unofficial.submitSignedInfomation(old, true, ApplicationType.PERSONAL);

        //调用接口
        signBestPayDomainService.updatePersonal(unofficial);

        // 保存翼支付签约记录
        signBestMerchantRepostory.update(old);

        // 保存商户支付通道信息
        PayMerchantChannel payMerchantChannel = payMerchantChannelRepository.fromMerchantIdAndPayChannelId(new MerchantId(command.getMerchantId()), PayChannelConstant.BEST_PAY);
        // The channel is only touched when a row already exists; a fresh NO_SIGNED row for the
        // same merchant is then written through update, and no row is created when none exists.
        if (payMerchantChannel != null) {
            payMerchantChannel = new PayMerchantChannel(PayChannelConstant.BEST_PAY, new MerchantId(command.getMerchantId()), PayMerchantChannel.Status.NO_SIGNED);
            payMerchantChannelRepository.update(payMerchantChannel);
        }
    }

    /**
     * 封装翼支付签约命令为签约实体
     *
     * @param command
     * @param merchantId
     * @param validateFlag
     * @return SignBestMerchant
     */
    private SignBestMerchant wrap(SubmitSignBestMerchantInfoCommand command, MerchantId merchantId, BestpaySignedValidateFlag validateFlag) {

        // Each section stays null unless the flag asks for it, which lets the entity's merge tell
        // which parts this call supplies.
        BestBasic bestBasic = null;
        BestBusiness bestBusiness = null;
        BestAccount bestAccount = null;
        switch (validateFlag) {
            case FIRST_SETP:
            case FIRST_SETP_STRICT:
                bestBasic = new BestBasic();
                initBestBasic(command, bestBasic);
                break;
            case SECOND_SETP:
            case SECOND_SETP_STRICT:
                bestBusiness = new BestBusiness();
                initBestBusiness(command, bestBusiness);
                break;
            case THIRD_SETP_STRICT:
            case THIRD_SETP:
                bestAccount = new BestAccount();
                initBestAccount(command, bestAccount);
                break;
            // The strict fourth step is a one-shot submission that fills basic, business and
            // account sections from the same command.
            case FOURTH_STEP_STRICT:
                bestBasic = new BestBasic();
                initBestBasic(command, bestBasic);
                bestBusiness = new BestBusiness();
                initBestBusiness(command, bestBusiness);
                bestAccount = new BestAccount();
                initBestAccount(command, bestAccount);
                break;
            default:
                throw new IllegalArgumentException("翼支付签约,不存在的验证标识!:" + validateFlag);
        }
        // Only the three stock sections are passed; the personal section and the remaining
        // arguments are null for stock records.
        return new SignBestMerchant(merchantId, bestBasic, bestBusiness, bestAccount, null, null, null);
    }

    private void initBestBasic(SubmitSignBestMerchantInfoCommand command, BestBasic bestBasic) {
        // Copies every basic field without checks, so null command values become null fields on
        // the section.
        bestBasic.setMerchantName(command.getMerchantName()).setMerchantSimpleName(command.getMerchantSimpleName())
                .setMerchantAddress(command.getMerchantAddress()).setMerchantDetailAddress(command.getMerchantDetailAddress())
                .setBranchOffice(command.getBranchOffice()).setAreaCode(command.getAreaCode())
                .setFoundTime(command.getFoundTime()).setJoinedPlatform(command.getJoinedPlatform()).setPostCode(command.getPostCode());
    }

    private void initBestBusiness(SubmitSignBestMerchantInfoCommand command, BestBusiness bestBusiness) {
        bestBusiness.setDocumentPhotoPositive(command.getDocumentPhotoPositive())
                .setDocumentPhotoNegative(command.getDocumentPhotoNegative())
                .setBusinessLicensePhoto(command.getBusinessLicensePhoto())
                .setSpecialIndustryInfo(command.getSpecialIndustryInfo())
                .setDoorPhoto(command.getDoorPhoto())
                .setInteriorPhoto(command.getInteriorPhoto())
                .setCheckstandPhoto(command.getCheckstandPhoto());
    }

    private void initBestAccount(SubmitSignBestMerchantInfoCommand command, BestAccount bestAccount) {
        // Bank and settlement account fields are copied one to one; only the account type is
        // converted.
        bestAccount.setBank(command.getBank())
                .setBankAccountNumber(command.getBankAccountNumber())
                .setAccountNumber(command.getAccountNumber())
                .setAccountName(command.getAccountName())
                .setAccountType(
                        command.getAccountType() == null ? null : AccountType.getByValue(String.valueOf(command.getAccountType()))
                )
                .setBankAddress(command.getBankAddress())
                .setOtherInfo(command.getOtherInfo())
                .setSubBranch(command.getSubBranch());
    }

    /**
     * 签约成功回填三要素
     *
     * @param command
     */
    @Transactional
    public void backfill(SignBestpayMchBackfillCommand command) {

        // Backfill is keyed by the signing record's id, not the merchant id, and assumes the
        // record exists.
        SignBestMerchant old = signBestMerchantRepostory.fromId(new SignBestMerchantId(command.getId()));
        // 校验上级商户
        if (old.getParentMerchant() == null) {
            // A sub-merchant number may only be recorded after an upstream parent merchant was
            // assigned, which happens when the application is accepted through accpetApply.
            throw new BestPayNoParentMerchantException();
        }
        // Marks the record signed and stores the sub-merchant number handed back by the channel;
        // it is persisted before the channel row and pay configuration are changed, all inside one
        // transaction.
        old.signedSuccess(command.getSubMerchant());
        signBestMerchantRepostory.update(old);
        // 通道信息
        SignBestMerchantPayChannelCommand signBestMerchantPayChannelCommand = new SignBestMerchantPayChannelCommand(old.getMerchantId().getId(), old.getPayChannelId());

        // The temporary command only carries the merchant id for this lookup, while the channel id
        // in the lookup is the fixed BEST_PAY constant.
        PayMerchantChannel payMerchantChannel = payMerchantChannelRepository.fromMerchantIdAndPayChannelId(new MerchantId(signBestMerchantPayChannelCommand.getMerchantId()), PayChannelConstant.BEST_PAY);
        // Creates the channel directly as SIGNED if the merchant never had one, otherwise moves
        // the existing row to SIGNED.
        if (payMerchantChannel == null) {
            payMerchantChannel = new PayMerchantChannel(PayChannelConstant.BEST_PAY, old.getMerchantId(), PayMerchantChannel.Status.SIGNED);
            payMerchantChannelRepository.save(payMerchantChannel);
        } else {
            payMerchantChannel.signed();
            payMerchantChannelRepository.update(payMerchantChannel);
        }

        // 新增支付配置
        payConfigurationDomainService.setDefaultPayConf(old.getMerchantId().getId(), old.getPayChannelId());

    }

    /**
     * 更新签约信息
     *
     * @param command
     */
    @Transactional
    public void updateBackfill(SignBestpayMchBackfillCommand command) {
        // Corrects the sub-merchant number of an existing record; the same parent-merchant
        // requirement as backfill applies, but neither the channel row nor the pay configuration
        // is changed.
        SignBestMerchant old = signBestMerchantRepostory.fromId(new SignBestMerchantId(command.getId()));
        if (old.getParentMerchant() == null) {
            throw new BestPayNoParentMerchantException();
        }
        // 更新已经签约商户号
        old.updateSigned(command.getSubMerchant());
        signBestMerchantRepostory.update(old);
    }

    /**
     * 翼支付回填注单商户(存量商户)三要素
     *
     * @param command
     */
    @Transactional
    public void backfillMerchant(SignBestpayMchBackfillMerchantCommand command) {
        // Backfill for a merchant whose channel account already exists outside this flow: either
        // an existing record is completed, or a new record is created already SIGNED.
        SignBestMerchant old = signBestMerchantRepostory.fromMerchantId(new MerchantId(command.getMerchantId()));
        if (old != null) {
            // 校验下签约状态,已签约的不允许修改三要素
            if (old.getSignedStatus() == SignedStatus.SIGNED) {
                throw new BestPayErrorSignedStatusException();
            }
            // 判断版本
            boolean isV3 = false;
            // A merchant number starting with any prefix in MERCHANT_NUM_PREFIX_3 marks the record
            // as version 3.0; a number matching none of them becomes 2.0, and the loop stops at
            // the first match.
            for (String num : SignBestMerchantConstant.MERCHANT_NUM_PREFIX_3) {
                if (command.getMerchantNumber().startsWith(num)) {
                    isV3 = true;
                    break;
                }
            }
            old.setVersion(isV3 ? "3.0" : "2.0");
            // 存量录入更新已签名
            old.signMerchantMode();
            // Written with updateWithNull rather than update, unlike the other flows that change
            // an existing record.
            signBestMerchantRepostory.updateWithNull(old);
            // 保存商户配置
            SignBestMerchantMerchantConfig domian = new SignBestMerchantMerchantConfig(new MerchantId(command.getMerchantId()), command.getMerchantNumber(),
                    command.getDataKey(), command.getTransactionKey(), new Date(), new Date());
            signBestMerchantMerchantConfigRepository.save(domian);
            // 保存支付通道
            PayMerchantChannel payMerchantChannel = payMerchantChannelRepository.fromMerchantIdAndPayChannelId(new MerchantId(command.getMerchantId()), PayChannelConstant.BEST_PAY);
            if (payMerchantChannel == null) {
                payMerchantChannel = new PayMerchantChannel(PayChannelConstant.BEST_PAY, new MerchantId(command.getMerchantId()), PayMerchantChannel.Status.SIGNED);
                payMerchantChannelRepository.save(payMerchantChannel);
            } else {
                payMerchantChannel.signed();
                payMerchantChannelRepository.update(payMerchantChannel);
            }
        } else {
            // 新增注单商户
            SignBestMerchant signBestMerchant = new SignBestMerchant(new MerchantId(command.getMerchantId()), new Timestamp(new Date(), new Date()), SignedStatus.SIGNED);

            // 判断版本
            boolean isV3 = false;
            for (String num : SignBestMerchantConstant.MERCHANT_NUM_PREFIX_3) {
                if (command.getMerchantNumber().startsWith(num)) {
                    isV3 = true;
                    break;
                }
            }
            signBestMerchant.setVersion(isV3 ? "3.0" : "2.0");

            // 存量录入更新已签名
            signBestMerchant.signMerchantMode();
            signBestMerchantRepostory.save(signBestMerchant);

            // 商户配置
            SignBestMerchantMerchantConfig signBestMerchantMerchantConfig = new SignBestMerchantMerchantConfig(new MerchantId(command.getMerchantId()), command.getMerchantNumber(),
                    command.getDataKey(), command.getTransactionKey());
            signBestMerchantMerchantConfigRepository.save(signBestMerchantMerchantConfig);
            // 保存支付通道
            PayMerchantChannel payMerchantChannel = payMerchantChannelRepository.fromMerchantIdAndPayChannelId(new MerchantId(command.getMerchantId()), PayChannelConstant.BEST_PAY);
            if (payMerchantChannel == null) {
                payMerchantChannel = new PayMerchantChannel(PayChannelConstant.BEST_PAY, new MerchantId(command.getMerchantId()), PayMerchantChannel.Status.SIGNED);
                payMerchantChannelRepository.save(payMerchantChannel);
            } else {
                payMerchantChannel.signed();
                payMerchantChannelRepository.update(payMerchantChannel);
            }
        }
        // 新增支付配置
        payConfigurationDomainService.setDefaultPayConf(command.getMerchantId(), PayChannelConstant.BEST_PAY);
    }

    /**
     * 更新翼支付商户三要素信息
     *
     * @param command
     */
    @Transactional
    public void updateBackfillMerchant(SignBestpayMchBackfillMerchantCommand command) {
        SignBestMerchant signBestMerchant = signBestMerchantRepostory.fromMerchantId(new MerchantId(command.getMerchantId()));
        // Only an already signed record may have its merchant number and keys replaced; a missing
        // or unsigned record is rejected with the same signed-status exception.
        if (signBestMerchant == null || signBestMerchant.getSignedStatus() != SignedStatus.SIGNED) {
            throw new BestPayErrorSignedStatusException();
        }
        // 判断版本
        boolean isV3 = false;
        for (String num : SignBestMerchantConstant.MERCHANT_NUM_PREFIX_3) {
            if (command.getMerchantNumber().startsWith(num)) {
                isV3 = true;
                break;
            }
        }
        // Re-derives the version because a new merchant number can move the record between 2.0 and
        // 3.0.
        signBestMerchant.setVersion(isV3 ? "3.0" : "2.0");
        signBestMerchantRepostory.updateWithNull(signBestMerchant);

        // 更新配置
        SignBestMerchantMerchantConfig old = signBestMerchantMerchantConfigRepository.fromMerchantId(new MerchantId(command.getMerchantId()));
        // The replacement keeps the original create time and row id and stamps only the update
        // time with now, so the update overwrites the same row instead of adding one.
        SignBestMerchantMerchantConfig domian = new SignBestMerchantMerchantConfig(new MerchantId(command.getMerchantId()), command.getMerchantNumber(),
                command.getDataKey(), command.getTransactionKey(), old.getCreateTime(), new Date());
        domian.setId(old.getId());
        signBestMerchantMerchantConfigRepository.update(domian);
    }

    /**
     * 受理翼支付签约申请
     *
     * @param id
     * @param parentMerchant 上级商户
     */
    public void accpetApply(Long id, Long parentMerchant) {
        // Not transactional: the record is loaded, handed the upstream parent merchant, and
        // written back, which is what later allows backfill to pass its parent check.
        SignBestMerchant old = signBestMerchantRepostory.fromId(new SignBestMerchantId(id));
        old.acceptApply(parentMerchant);
        signBestMerchantRepostory.update(old);
    }

    /**
     * 受理翼支付注单商户签约申请
     *
     * @param id
     */
    public void accpetApplyMerchant(Long id) {
        // Accepts an application for an imported merchant through acceptApplyMerchant, which takes
        // no parent merchant, unlike accpetApply.
        SignBestMerchant old = signBestMerchantRepostory.fromId(new SignBestMerchantId(id));
        old.acceptApplyMerchant();
        signBestMerchantRepostory.update(old);
    }


    /**
     * 存量商户录入第一步
     *
     * @param command 翼支付签约命令
     */
    public void submitFirst(SubmitSignBestMerchantInfoCommand command) {
        // First of the separate stock steps: it stores only the basic section and sets WAIT_REVIEW
        // whether the record is new or updated.
        MerchantId merchantId = new MerchantId(command.getMerchantId());
        BestBasic bestBasic = new BestBasic();
        initBestBasic(command, bestBasic);
        SignBestMerchant domain = signBestMerchantRepostory.fromMerchantId(new MerchantId(command.getMerchantId()));
        // 新增或更新存量商户第一步
        if (domain == null) {
            SignBestMerchant signBestMerchant = new SignBestMerchant(merchantId, bestBasic, null, null, SignedStatus.WAIT_REVIEW, null, null, new Date());
            signBestMerchantRepostory.save(signBestMerchant);
        } else {
            if (domain.getApplicationType() == ApplicationType.PERSONAL) {
                throw new BaseException("", "个人商户不允许存量录入");
            }
            // The stored id and parent merchant are carried over so the update hits the same row
            // and keeps the upstream assignment; this step does not call update on the stored
            // entity first.
            SignBestMerchant signBestMerchant = new SignBestMerchant(domain.getId(), merchantId, bestBasic, null, null, SignedStatus.WAIT_REVIEW, null, domain.getParentMerchant());
            signBestMerchantRepostory.update(signBestMerchant);
        }

    }

    /**
     * 存量商户录入第二步
     *
     * @param command 翼支付签约命令
     */
    public void submitSecond(SubmitSignBestMerchantInfoCommand command) {
        MerchantId merchantId = new MerchantId(command.getMerchantId());
        BestBusiness bestBusiness = new BestBusiness();
        initBestBusiness(command, bestBusiness);
        // 新增或更新存量商户第二步
        SignBestMerchant old = signBestMerchantRepostory.fromMerchantId(merchantId);
        if (old == null) {
            // With no record yet the second step may create one on its own, so the steps can
            // arrive in any order.
            SignBestMerchant signBestMerchant = new SignBestMerchant(merchantId, null, bestBusiness, null, SignedStatus.WAIT_REVIEW, null, null, new Date());
            signBestMerchantRepostory.save(signBestMerchant);
        } else {
            if (old.getApplicationType() == ApplicationType.PERSONAL) {
                throw new BaseException("", "个人商户不允许存量录入");
            }
            SignBestMerchant signBestMerchant = new SignBestMerchant(old.getId(), merchantId, null, bestBusiness, null, SignedStatus.WAIT_REVIEW, null, old.getParentMerchant());
            // The stored entity is updated from the new partial one, but it is the partial entity
            // that is written, carrying the old id and parent merchant.
            old.update(signBestMerchant);
            signBestMerchantRepostory.update(signBestMerchant);
        }
    }

    /**
     * 存量商户录入第三步
     *
     * @param command 翼支付签约命令
     */
    public void submitThird(SubmitSignBestMerchantInfoCommand command) {
        MerchantId merchantId = new MerchantId(command.getMerchantId());
        BestAccount bestAccount = new BestAccount();
        initBestAccount(command, bestAccount);
        // 新增或更新存量商户第三步
        SignBestMerchant old = signBestMerchantRepostory.fromMerchantId(merchantId);
        if (old == null) {
            SignBestMerchant signBestMerchant = new SignBestMerchant(merchantId, null, null, bestAccount, SignedStatus.WAIT_REVIEW, null, null, new Date());
            signBestMerchantRepostory.save(signBestMerchant);
        } else {
            if (old.getApplicationType() == ApplicationType.PERSONAL) {
                throw new BaseException("", "个人商户不允许存量录入");
            }
            // Same pattern as the second step, with only the account section filled.
            SignBestMerchant signBestMerchant = new SignBestMerchant(old.getId(), merchantId, null, null, bestAccount, SignedStatus.WAIT_REVIEW, null, old.getParentMerchant());
            old.update(signBestMerchant);
            signBestMerchantRepostory.update(signBestMerchant);
        }
    }

    /**
     * 存量商户提交审核
     *
     * @param merchantId
     */
    public void submitFinal(Long merchantId) {
        SignBestMerchant signBestMerchant = signBestMerchantRepostory.fromMerchantId(new MerchantId(merchantId));
        // Final submission needs a record from the earlier steps; without one it fails with the
        // signed-status exception.
        if (signBestMerchant == null) {
            throw new BestPayErrorSignedStatusException();
        }
        if (signBestMerchant != null && signBestMerchant.getApplicationType() == ApplicationType.PERSONAL) {
            throw new BaseException("", "个人商户不允许存量提交");
        }
        // Moves the stock record into the auditing status and persists it; personal records are
        // refused before this point.
        signBestMerchant.toAudtingStatus(ApplicationType.STOCK);
        signBestMerchantRepostory.update(signBestMerchant);
    }

    /**
     * 查询商户号
     *
     * @param merchantId
     * @return
     */
    public String querySubMerchant(Long merchantId) {
        // Expects a signing record for the merchant; none yields a NullPointerException instead of
        // a null result.
        return signBestMerchantRepostory.fromMerchantId(new MerchantId(merchantId)).getSubMerchant();
    }

    /**
     * 校验登录号是否可用
     *
     * @param loginNo
     */
    public BestPayCheckResult checkLoginNo(String loginNo) {
        // Asks the domain service whether a personal login number is still available before it is
        // used in step one.
        BestPayCheckResult result = signBestPayDomainService.checkLoginNo(loginNo);
        return result;
    }

    /**
     * 获取省份
     * @return
     */
    public List<SignBestQueryProvinceCityDTO> searchProvince() {
        // Region lists come straight from the domain service and feed the province and city codes
        // of the personal step.
        return signBestPayDomainService.searchProvince();
    }

    /**
     * 获取城市
     * @param proviceCode
     * @return
     */
    public List<SignBestQueryProvinceCityDTO> searchCity(String proviceCode) {
        // Returns the cities of the province code given, as supplied by the domain service.
        return signBestPayDomainService.searchCity(proviceCode);
    }


    /**
     * 受理个人商户进件
     *
     * @param command
     * @return
     */
    @Transactional
    public BestPayResult acceptedPersonal(SignBestAcceptPersonalCommand command) {
        // Acceptance of a personal application is done entirely by the domain service, wrapped in
        // this method's transaction.
        BestPayResult result = signBestPayDomainService.acceptedPersonal(command.getMerchantId(), command.getParentMerchant());
        return result;
    }

    /**
     * 查询状态
     *
     * @param merchantId 商户号
     * @return
     */
    public BestPayResult refreshPersonal(Long merchantId) {
        // Refreshes a personal application's status through the domain service and returns its
        // result unchanged.
        BestPayResult result = signBestPayDomainService.refreshPersonal(merchantId);
        return result;
    }

    /**
     * 生成正式商户号
     *
     * @param merchantId 商户号
     * @return
     */
    public BestPayResult signProd(Long merchantId) {
        // Production signing is delegated as is; the result object is returned to the caller
        // without inspection.
        BestPayResult result = signBestPayDomainService.signProd(merchantId);
        return result;
    }

    /**
     * 审核结果回调
     * @param command
     */
    public void callback(SignBestCallbackCommand command) {
        // Passes the merchant code, status and remark of a review callback to the domain service,
        // which applies them.
        signBestPayDomainService.callback(command.getMerchantCode(), command.getStatus(), command.getSystemOutRemark());
    }

}
