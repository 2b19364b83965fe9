/*
 * Sends merchant onboarding and fee-change requests to the aggregated payment platform and records
 * the outcome on the stored LklPolyMerchant aggregate. submitToLklAudit and updateFee copy
 * aggregate data into a LklPolyMerchantRequest, then fill its fee list through wrapFees and its
 * attachments through wrapImg. Each request is serialized with the shared ObjectMapper and POSTed
 * to a path under HostModel.POLYHOST, and a response isSuccess of "T" counts as success. The
 * result drives the aggregate's status change, an optional push through bcrmGeTuiService and, on
 * failure or rejection, a SignAuditMSg record. searchBankInfo queries bank data through
 * PolyModelClient, and reject stores an agent rejection.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.service;

import com.brivitra.agent.promote.ddd.domain.exception.MerchantNoExitException;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.model.Merchant;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.promote.ddd.domain.repository.MerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.CustomerConstant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.PayChannelConstant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.exception.IllegalOperationException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.model.Address;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.model.LegalRepresentative;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.model.LklPolyMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.model.LklPolyMerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.model.QualificationPictureInfo;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.model.SettleInfo;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.repository.LklPolyMerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.service.command.LklUpdateFeeCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.service.common.Attachment;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.service.common.MsgTypeEnum;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.service.common.WechatType;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.service.dto.LklPolyMerchantResult;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.service.exception.LklPolyMerchantSignStatusException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.service.exception.QueryToThirdPartyAuditFailedException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.service.exception.SignLklMerchantNetworkException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.model.SignAuditMSg;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.repository.SignAuditMSgRepository;
import com.brivitra.agent.qrcodepay.sign.mvc.service.BcrmGeTuiService;
import com.brivitra.agent.common.JacksonUtils;
import com.brivitra.commons.config.AliyunConfig;
import com.brivitra.commons.config.FastdfsConfig;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.polypay.HostModel;
import com.brivitra.polypay.lakalapolypay.request.LklPolyMerchantRequest;
import com.brivitra.polypay.lakalapolypay.request.LklQueryBankInfoRequest;
import com.brivitra.polypay.lakalapolypay.response.LklBankInfoDTO;
import com.brivitra.polypay.lakalapolypay.response.LklPolyMerchantResponse;
import com.brivitra.polypay.lakalapolypay.response.LklQueryBankInfoResponse;
import com.brivitra.polypay.utils.PolyClient;
import com.brivitra.polypay.utils.PolyModelClient;
import com.brivitra.polypay.xingye.HttpsClientUtil;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 拉卡拉聚合进件
 */
@Deprecated
@Service
@Transactional
public class LklPolyMerchantDomainService {

    private static final Logger log = LoggerFactory.getLogger(LklPolyMerchantDomainService.class);

    /**
     * Supplies the base Merchant, whose flagId goes into the request and whose managerId is the
     * target of the sign-result push.
     */
    private final MerchantRepository merchantRepository;

    private final LklPolyMerchantRepository lklPolyMerchantRepository;

    /**
     * Used through JacksonUtils in both directions: it serializes the outgoing request and parses
     * the platform's JSON reply.
     */
    private final ObjectMapper objectMapper;

    /**
     * fastdfsConfig and aliyunConfig together decide the host prefix that wrapImg puts in front of
     * every stored picture path.
     */
    private final FastdfsConfig fastdfsConfig;

    private final AliyunConfig aliyunConfig;

    /**
     * Records the reason text for each failed submission and each agent rejection, keyed by
     * merchant and channel.
     */
    private final SignAuditMSgRepository signAuditMSgRepository;

    /**
     * Pushes the sign result to the merchant's manager after a submission ends in APPROVED or
     * REFUSED.
     */
    private final BcrmGeTuiService bcrmGeTuiService;

    @Autowired
    public LklPolyMerchantDomainService(MerchantRepository merchantRepository, LklPolyMerchantRepository lklPolyMerchantRepository, ObjectMapper objectMapper, FastdfsConfig fastdfsConfig, AliyunConfig aliyunConfig, SignAuditMSgRepository signAuditMSgRepository, BcrmGeTuiService bcrmGeTuiService) {
        this.merchantRepository = merchantRepository;
        this.lklPolyMerchantRepository = lklPolyMerchantRepository;
        this.objectMapper = objectMapper;
        this.fastdfsConfig = fastdfsConfig;
        this.aliyunConfig = aliyunConfig;
        this.signAuditMSgRepository = signAuditMSgRepository;
        this.bcrmGeTuiService = bcrmGeTuiService;
    }

    /**
     * 提交拉卡拉进件
     * @param merchantId 商户 id
     * @return LklPolyMerchantResult 提交结果
     */
    public LklPolyMerchantResult submitToLklAudit(Long merchantId) {
        // The aggregate is looked up by the base merchant id, so a merchant that has no record for
        // this channel fails at once with MerchantNoExitException.
        LklPolyMerchant old = lklPolyMerchantRepository.fromMerchantId(new MerchantId(merchantId));
        if (old == null) {
            throw new MerchantNoExitException();
        }
        // Only AUDITING or REFUSED records may be sent; every other status throws
        // LklPolyMerchantSignStatusException before any request is built.
        if (!(old.getSignStatus() == LklPolyMerchant.SignStatus.AUDITING || old.getSignStatus() == LklPolyMerchant.SignStatus.REFUSED)) {
            throw new LklPolyMerchantSignStatusException();
        }

        Merchant merchant = merchantRepository.fromId(old.getMerchantId());

        LklPolyMerchantRequest request = new LklPolyMerchantRequest();

        request.setAppId(CustomerConstant.CUSTOMER_APP_ID);
        request.setFlagId(merchant.getFlagId());

        // 商户信息入参
        if (old.getLklPolyMerchantInfo() != null) {
            request.setMerName(old.getLklPolyMerchantInfo().getLakalaMerchantName());
            request.setBizName(old.getLklPolyMerchantInfo().getBizName());
            request.setMerLicenseNo(old.getLklPolyMerchantInfo().getBusinessLicenseNumber());
            request.setMccCode(old.getLklPolyMerchantInfo().getMccCode());
        }

        // 公司地址信息
        Address address = old.getLklPolyMerchantInfo() != null ? old.getLklPolyMerchantInfo().getAddress() : null;
        if (address != null) {
            request.setProvinceCode(address.getProvinceCode());
            request.setCityCode(address.getCityCode());
            request.setCountryCode(address.getCountyCode());
            request.setAddress(address.getAddress());
        }

        if (old.getLklPolyMerchantInfo() != null) {
            request.setBizContent(old.getLklPolyMerchantInfo().getBizContent());
        }

        LegalRepresentative legalRepresentative = old.getLklPolyMerchantInfo() != null ? old.getLklPolyMerchantInfo().getLegalRepresentative() : null;
        if (legalRepresentative != null) {
            request.setCrLicenceName(legalRepresentative.getName());
            request.setCertType(legalRepresentative.getCertificateType());
            request.setCrLicenceNo(legalRepresentative.getCertificateNumber());

            // The expiry is chosen by certificate type. Type 1 with certificateIsLong 1 gives
            // "99991231". Type 1 without a long-term flag and with no end date gives "". Type 1
            // with an end date of 7 May 2030 gives "20300507". Any other type gives "99991231".
            if (Objects.equals(1, legalRepresentative.getCertificateType())) {
                // 法人身份证
                if (Objects.equals(1, legalRepresentative.getCertificateIsLong())) {
                    request.setIdCardExpire("99991231");
                } else {
                    if (Objects.equals(legalRepresentative.getCertificateEnd(), null)) {
                        request.setIdCardExpire("");
                    } else {
                        // A new SimpleDateFormat is built on each call, so no formatter instance
                        // is shared between threads.
                        request.setIdCardExpire(new SimpleDateFormat("yyyyMMdd").format(legalRepresentative.getCertificateEnd()));
                    }
                }
            } else {
                request.setIdCardExpire("99991231");
            }

            request.setContactMobile(legalRepresentative.getContactMobile());
            // The contact email is set to null explicitly, so the mobile is the only contact sent.
            request.setContactEmail(null);
        }

        // 商户结算信息
        SettleInfo settleInfo = old.getSettleInfo();
        if (settleInfo != null) {
            request.setOpenningBankNo(settleInfo.getOpenningBankNo());

            request.setOpenningBankName(settleInfo.getOpenningBankName());
            request.setClearingBankNo(settleInfo.getClearingBankNo());
            request.setAccountNo(settleInfo.getAccountNo());
            request.setAccountName(settleInfo.getAccountName());
            // Appending "" turns the account kind into its string form; a null kind becomes the
            // text "null".
            request.setAccountKind(settleInfo.getAccountKind() + "");
            request.setIdCard(settleInfo.getIdCard());
            request.setSettlePeriod(settleInfo.getSettlePeriod());

            request.setDebitRate(settleInfo.getDebitRate().toString());
        }
        // 默认
        request.setTermNum("1");
        request.setCallbackUrl(old.getCallbackUrl());

        /*
         上传附件
         */
        QualificationPictureInfo pictureInfo = old.getQualificationPictureInfo();

        // Attachments are added only when picture info exists; otherwise the request carries no
        // attachment list at all.
        if (pictureInfo != null) {
            this.wrapImg(request, pictureInfo);
        }

        // 封装各种交易费率
        if (settleInfo != null) {
            this.wrapFees(request, settleInfo);
        }

        String json = JacksonUtils.toJson(objectMapper, request);

        log.info("拉卡拉聚合进件参数:{}", json);
        // The raw JSON is POSTed to the apply path; the reply is the raw response body, and a
        // blank body is handled below.
        String resp = HttpsClientUtil.writePost(HostModel.POLYHOST + "/lakala_merchant/apply", json, "UTF-8", true);

        // A blank reply is turned into a synthetic failure reply (isSuccess "F", errorCode "-1")
        // serialized to JSON. It then takes the normal failure path below, so the record is marked
        // failed, the reason is stored and the caller sees this message.
        if (StringUtils.isBlank(resp)) {
            log.error("聚合平台响应异常，具体原因未知，建议检查聚合1.0日志");
            LklPolyMerchantResponse tempMerchantResult = new LklPolyMerchantResponse();
            tempMerchantResult.setIsSuccess("F");
            tempMerchantResult.setErrorCode("-1");
            tempMerchantResult.setErrorMsg("拉卡拉响应异常。建议等待一段时间刷新状态，如果超过一小时刷新状态仍为签约失败，请重新进件");
            resp = JacksonUtils.toJson(objectMapper, tempMerchantResult);
        }

        LklPolyMerchantResponse merchantResult = JacksonUtils.toObject(objectMapper, resp, LklPolyMerchantResponse.class);

        log.info("聚合平台响应拉卡拉聚合进件参数:{}", merchantResult);

        // A reply that parses to null aborts the call before the aggregate is changed.
        if (merchantResult == null) {
            throw new IllegalOperationException("提交聚合平台失败");
        }

        LklPolyMerchantResult result = new LklPolyMerchantResult();

        if ("T".equals(merchantResult.getIsSuccess())) {
            String merchantNum = merchantResult.getMerchantNum();
            String isvId = merchantResult.getIsvId();
            String shopNo = merchantResult.getShopNo();
            // isvId is parsed with Long.parseLong, so a missing or non-numeric isvId in a "T"
            // reply throws NumberFormatException here.
            old.updateSubmitSuccess(merchantNum, Long.parseLong(isvId), merchantResult.getIsvName(), shopNo);

            // The push is sent only when updateSubmitSuccess has left the record APPROVED; the
            // status is re-read after the update for this reason.
            if (LklPolyMerchant.SignStatus.APPROVED.code.equals(old.getSignStatus().code)) {
                bcrmGeTuiService.geTui(merchantId, merchant.getManagerId().getId(), true, (byte)1, MsgTypeEnum.SIGN.getType());
            }
            result.setSuccess(true);
        } else {
            String errorMsg = merchantResult.getErrorMsg();
            old.updateSubmitFail(errorMsg);

            // As on success, the push is sent only if updateSubmitFail has left the record
            // REFUSED, with false as the result flag.
            if (LklPolyMerchant.SignStatus.REFUSED.code.equals(old.getSignStatus().code)) {
                bcrmGeTuiService.geTui(merchantId, merchant.getManagerId().getId(), false, (byte)1, MsgTypeEnum.SIGN.getType());
            }

            // The failure reason is stored with 0L as the operator id, which sets system-reported
            // failures apart from the agent rejections that reject records with a real manager id.
            SignAuditMSg signAuditMSg = new SignAuditMSg(old.getMerchantId(), PayChannelConstant.LKL_POLY, errorMsg, 0L);
            signAuditMSgRepository.save(signAuditMSg);

            result.setSuccess(false);
            result.setMessage(errorMsg);
        }
        // The aggregate is saved on both paths, so the new status, merchant number or error
        // message persists whatever the outcome.
        lklPolyMerchantRepository.update(old);

        return result;
    }

    /**
     * 修改拉卡拉聚合进件费率
     * @param command 修改费率信息
     * @return LklPolyMerchantResult 修改结果
     */
    public LklPolyMerchantResult updateFee(LklUpdateFeeCommand command) {

        // Unlike submitToLklAudit, there is no sign-status check here; any existing record can
        // have its fees changed.
        MerchantId merchantId = new MerchantId(command.getMerchantId());
        LklPolyMerchant old = lklPolyMerchantRepository.fromMerchantId(merchantId);

        if (old == null) {
            throw new MerchantNoExitException();
        }

        // The aggregate is changed in memory first, and the request below reads the fees from
        // old.getSettleInfo() after this call. Whatever updateFee changes there is what is sent.
        old.updateFee(command.getWechatPayFee(), command.getAlipayWalletFee(), command.getUnionpayWalletFee(), command.getImgAgreement());

        LklPolyMerchantRequest request = new LklPolyMerchantRequest();
        // The update is identified by the merchant number assigned by the platform on a successful
        // submission.
        request.setMerchantNum(old.getMerchantNum());
        request.setAppId(CustomerConstant.CUSTOMER_APP_ID);
        // 封装各种交易费率
        wrapFees(request, old.getSettleInfo());

        // Only the agreement picture is re-sent. A QualificationPictureInfo is built from it
        // alone, so wrapImg adds at most the agreement attachment. With no agreement given, no
        // attachment list is set.
        if (command.getImgAgreement() != null) {
            QualificationPictureInfo info = new QualificationPictureInfo(command.getImgAgreement());
            this.wrapImg(request, info);
        }

        String json = JacksonUtils.toJson(objectMapper, request);

        log.info("请求拉卡拉聚合修改进件费率参数:{}", json);

        String resp = HttpsClientUtil.writePost(HostModel.POLYHOST + "/lakala_merchant/update", json, "UTF-8", true);

        // Unlike submission, a blank reply here throws BaseException instead of being turned into
        // a failure result.
        if (StringUtils.isBlank(resp)) {
            throw new BaseException("", "聚合平台响应异常");
        }

        LklPolyMerchantResponse merchantResponse = JacksonUtils.toObject(objectMapper, resp, LklPolyMerchantResponse.class);

        log.info("聚合平台响应拉卡拉聚合进件参数:{}", merchantResponse);

        if (merchantResponse == null) {
            throw new IllegalOperationException("提交聚合平台响应失败");
        }

        LklPolyMerchantResult result = new LklPolyMerchantResult();

        // The changed aggregate is saved only on a "T" reply; on failure the in-memory change is
        // not persisted and the platform's message is returned.
        if ("T".equals(merchantResponse.getIsSuccess())) {
            lklPolyMerchantRepository.update(old);
            result.setSuccess(true);
        } else {
            result.setSuccess(false);
            result.setMessage(merchantResponse.getErrorMsg());
        }

        return result;
    }

    /**
     * 封装各种交易费率
     * @param request 拉卡拉聚合进件请求
     * @param info 商户结算信息
     */
    private void wrapFees(LklPolyMerchantRequest request, SettleInfo info) {
        // Each fee type is added only when its value is non-null, in the order wechat, alipay
        // wallet, unionpay debit, unionpay credit. If all fees are null, an empty list is still
        // set on the request.
        List<LklPolyMerchantRequest.WechatFee> wechatFees = new ArrayList<>();

        // 微信费率
        LklPolyMerchantRequest.WechatFee wechatFee = request.new WechatFee();
        wechatFee.setWechatType(WechatType.WECHAT_PAY_FEE.name());
        if (info.getWechatPayFee() != null) {
            // The fee value is narrowed to float when copied into the request.
            wechatFee.setWechatRate(info.getWechatPayFee().floatValue());
            wechatFees.add(wechatFee);
        }

        // 支付宝钱包
        LklPolyMerchantRequest.WechatFee aliFee = request.new WechatFee();
        aliFee.setWechatType(WechatType.ALIPAY_WALLET_FEE.name());
        if (info.getAlipayWalletFee() != null) {
            aliFee.setWechatRate(info.getAlipayWalletFee().floatValue());
            wechatFees.add(aliFee);
        }

        // 银联钱包借记
        LklPolyMerchantRequest.WechatFee unionDebitFee = request.new WechatFee();
        unionDebitFee.setWechatType(WechatType.UNIONPAY_WALLET_DEBIT_FEE.name());
        // Both the debit and the credit entry take the same unionpayWalletFee value, so a merchant
        // with that fee set yields two entries with equal rates.
        if (info.getUnionpayWalletFee() != null) {
            unionDebitFee.setWechatRate(info.getUnionpayWalletFee().floatValue());
            wechatFees.add(unionDebitFee);
        }

        // 银联钱包贷记
        LklPolyMerchantRequest.WechatFee unionCreditFee = request.new WechatFee();
        unionCreditFee.setWechatType(WechatType.UNIONPAY_WALLET_CREDIT_FEE.name());
        if (info.getUnionpayWalletFee() != null) {
            unionCreditFee.setWechatRate(info.getUnionpayWalletFee().floatValue());
            wechatFees.add(unionCreditFee);
        }
        request.setWechatFees(wechatFees);
    }

    /**
     * 封装各种证件图片
     * @param request 拉卡拉聚合进件请求
     * @param pictureInfo 各种证件图片信息
     */
    private void wrapImg(LklPolyMerchantRequest request, QualificationPictureInfo pictureInfo) {
        String host;
        host = aliyunConfig.getOuterDomain();
        if (!host.endsWith("/")) {
            host += "/";
        }

        // When the upload system is "fastdfs" the host is replaced by the FastDFS access path as
        // configured; no trailing slash is added to that value.
        if ("fastdfs".equals(fastdfsConfig.getUploadSystem())) {
            host = fastdfsConfig.getFastdfsAccessPath();
        }
        // Each attachment object is built for every picture type, but it is added to the list only
        // when its stored path is non-blank. Its type is the Attachment enum name and its display
        // name is the enum's desc.
        List<LklPolyMerchantRequest.Attachment> attachments = new ArrayList<>();
        LklPolyMerchantRequest.Attachment idCardFront = request.new Attachment();
        idCardFront.setAttachmentType(Attachment.ID_CARD_FRONT.name());
        idCardFront.setAttachmentName(Attachment.ID_CARD_FRONT.desc);
        String imgIdCardFront = pictureInfo.getImgIdCardFront();
        if (StringUtils.isNotBlank(imgIdCardFront)) {
            idCardFront.setAttachmentPath(host + imgIdCardFront);
            attachments.add(idCardFront);
        }

        LklPolyMerchantRequest.Attachment idCardBehind = request.new Attachment();
        idCardBehind.setAttachmentType(Attachment.ID_CARD_BEHIND.name());
        idCardBehind.setAttachmentName(Attachment.ID_CARD_BEHIND.desc);
        String imgIdCardBehind = pictureInfo.getImgIdCardBehind();
        if (StringUtils.isNotBlank(imgIdCardBehind)) {
            idCardBehind.setAttachmentPath(host + imgIdCardBehind);
            attachments.add(idCardBehind);
        }

        LklPolyMerchantRequest.Attachment passport = request.new Attachment();
        passport.setAttachmentType(Attachment.PASSPORT_PHOTO.name());
        passport.setAttachmentName(Attachment.PASSPORT_PHOTO.desc);
        String imgPassport = pictureInfo.getImgPassport();
        if (StringUtils.isNotBlank(imgPassport)) {
            passport.setAttachmentPath(host + imgPassport);
            attachments.add(passport);
        }

        LklPolyMerchantRequest.Attachment bankCard = request.new Attachment();
        bankCard.setAttachmentType(Attachment.BANK_CARD.name());
        bankCard.setAttachmentName(Attachment.BANK_CARD.desc);
        String imgBankCard = pictureInfo.getImgBankCard();
        if (StringUtils.isNotBlank(imgBankCard)) {
            bankCard.setAttachmentPath(host + imgBankCard);
            attachments.add(bankCard);
        }

        LklPolyMerchantRequest.Attachment bsli = request.new Attachment();
        bsli.setAttachmentType(Attachment.BUSINESS_LICENCE.name());
        bsli.setAttachmentName(Attachment.BUSINESS_LICENCE.desc);
        String imgBusinessLicence = pictureInfo.getImgBusinessLicence();
        if (StringUtils.isNotBlank(imgBusinessLicence)) {
            bsli.setAttachmentPath(host + imgBusinessLicence);
            attachments.add(bsli);
        }

        LklPolyMerchantRequest.Attachment perPhoto = request.new Attachment();
        perPhoto.setAttachmentType(Attachment.PERSONAL_PHOTO.name());
        perPhoto.setAttachmentName(Attachment.PERSONAL_PHOTO.desc);
        String imgPersonalPhoto = pictureInfo.getImgPersonalPhoto();
        if (StringUtils.isNotBlank(imgPersonalPhoto)) {
            perPhoto.setAttachmentPath(host + imgPersonalPhoto);
            attachments.add(perPhoto);
        }

        LklPolyMerchantRequest.Attachment lintel = request.new Attachment();
        lintel.setAttachmentType(Attachment.MERCHANT_PHOTO.name());
        lintel.setAttachmentName(Attachment.MERCHANT_PHOTO.desc);
        String imgLintel = pictureInfo.getImgLintel();
        if (StringUtils.isNotBlank(imgLintel)) {
            lintel.setAttachmentPath(host + imgLintel);
            attachments.add(lintel);
        }

        LklPolyMerchantRequest.Attachment istore = request.new Attachment();
        istore.setAttachmentType(Attachment.MERCHANT_SCENERY.name());
        istore.setAttachmentName(Attachment.MERCHANT_SCENERY.desc);
        String imgStore = pictureInfo.getImgStore();
        if (StringUtils.isNotBlank(imgStore)) {
            istore.setAttachmentPath(host + imgStore);
            attachments.add(istore);
        }

        LklPolyMerchantRequest.Attachment cash = request.new Attachment();
        cash.setAttachmentType(Attachment.MERCHANT_CASH.name());
        cash.setAttachmentName(Attachment.MERCHANT_CASH.desc);
        String imgCashier = pictureInfo.getImgCashier();
        if (StringUtils.isNotBlank(imgCashier)) {
            cash.setAttachmentPath(host + imgCashier);
            attachments.add(cash);
        }

        LklPolyMerchantRequest.Attachment agreement = request.new Attachment();
        agreement.setAttachmentType(Attachment.MERCHANT_AGREEMENT.name());
        agreement.setAttachmentName(Attachment.MERCHANT_AGREEMENT.desc);
        String imgAgreement = pictureInfo.getImgAgreement();
        if (StringUtils.isNotBlank(imgAgreement)) {
            // The agreement may hold several comma-separated paths. Blank parts are skipped and
            // each remaining part gets the host prefix. With host "h/" and "a.jpg,,b.jpg", paths
            // becomes "h/a.jpg,h/b.jpg," and the trailing comma is cut to give "h/a.jpg,h/b.jpg".
            String[] split = imgAgreement.split(",");
            String paths = "";
            for (String path : split) {
                if (StringUtils.isNotBlank(path)) {
                    paths += host + path + ",";
                }
            }
            // If every part was blank (for example ","), paths stays empty and no agreement
            // attachment is added.
            if (!paths.isEmpty()) {
                String newPath = paths.substring(0, paths.length() - 1);
                agreement.setAttachmentPath(newPath);
                attachments.add(agreement);
            }
        }

        // The list is always set on the request, even when it is empty.
        request.setAttachments(attachments);
    }

    /**
     * 获取银行信息
     * @param queryParam 关键字
     * @return 银行信息
     */
    public List<LklBankInfoDTO> searchBankInfo(String queryParam) {
        LklQueryBankInfoRequest request = this.getLklQueryBankInfoRequest(queryParam);
        // The bank query is sent through PolyModelClient signed with CUSTOMER_KEY, not through the
        // raw HTTPS post used for submissions.
        PolyClient polyClient = new PolyModelClient(CustomerConstant.CUSTOMER_KEY);
        LklQueryBankInfoResponse response = polyClient.execute(request);
        // A "T" reply returns its bank list. A non-"T" reply throws
        // QueryToThirdPartyAuditFailedException, and a null reply throws
        // SignLklMerchantNetworkException.
        if (response != null && "T".equals(response.getIsSuccess())) {
            return response.getBanks();
        }
        if (response != null && !"T".equals(response.getIsSuccess())) {
            throw new QueryToThirdPartyAuditFailedException();
        }
        throw new SignLklMerchantNetworkException();
    }

    /**
     * 拒绝商户进件
     * @param managerId 拒绝者id
     * @param lklPolyMerchantId 被拒绝的拉卡拉聚合进件 id
     */
    public void reject(ManagerId managerId, LklPolyMerchantId lklPolyMerchantId, String message) {
        // The record is looked up by its own LklPolyMerchantId, not by merchant id, and
        // agentReject applies the status change before it is saved.
        LklPolyMerchant polyMerchant = lklPolyMerchantRepository.fromId(lklPolyMerchantId);
        polyMerchant.agentReject(message);
        lklPolyMerchantRepository.update(polyMerchant);
        // 拒绝原因
        SignAuditMSg signAuditMSg = new SignAuditMSg(polyMerchant.getMerchantId(), PayChannelConstant.LKL_POLY, message, managerId.getId());
        signAuditMSgRepository.save(signAuditMSg);
    }
    /**
     * 获取查询拉卡拉银行信息请求
     * @param queryParam 关键字
     * @return 查询拉卡拉银行信息请求
     */
    private LklQueryBankInfoRequest getLklQueryBankInfoRequest(String queryParam) {
        LklQueryBankInfoRequest request = new LklQueryBankInfoRequest();
        // A random UUID with its dashes removed is used as the nonce, giving 32 hex characters per
        // request.
        String nonceStr = UUID.randomUUID().toString().replaceAll("-","");
        request.setAppId(CustomerConstant.CUSTOMER_APP_ID);
        request.setNonceStr(nonceStr);
        // The pattern accepts an optional minus and then digits not starting with 0. Input such as
        // "102100099996" goes to openningBank, while "0123" or any text goes to bankName. A null
        // queryParam would throw in matcher().
        Pattern pattern = Pattern.compile("^-?[1-9]\\d*$");

        Matcher matcher = pattern.matcher(queryParam);
        if (matcher.matches()) {
            request.setOpenningBank(queryParam);
        } else {
            request.setBankName(queryParam);
        }
        return request;
    }
}
