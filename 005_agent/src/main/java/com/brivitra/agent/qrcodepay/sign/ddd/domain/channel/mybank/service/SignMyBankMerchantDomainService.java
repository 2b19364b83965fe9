/*
 * Drives a merchant's onboarding with the MY_BANK payment channel: it builds remote requests from
 * a SignMyBankMerchant aggregate, sends them through PolyClient, and writes the outcome back to
 * local repositories. submit and update share one order of steps: load the platform Merchant,
 * upload every non-empty photo through uploadPhoto, and only then check the settle mode before the
 * apply or update request goes out. resultQuery polls the application status. On approval it marks
 * the aggregate registered, sets the default pay configuration and signs the pay-channel row; on
 * rejection it records the reason. freeze, unfreeze and sendCaptcha are single remote calls
 * guarded by the same success test: a non-null response whose isSuccess equals "T".
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service;

import com.alibaba.fastjson.JSONObject;
import com.brivitra.agent.business.ddd.domain.model.Message;
import com.brivitra.agent.business.ddd.domain.repository.MessageRepository;
import com.brivitra.agent.common.utils.ImgUrlConvertUtils;
import com.brivitra.agent.promote.ddd.domain.exception.MerchantNoExitException;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.model.Merchant;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.promote.ddd.domain.repository.MerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.CustomerConstant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.PayChannelConstant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.service.common.MsgTypeEnum;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.exception.SignMyBankStatusException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.MerchantStatus;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.MerchantType;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.MyBankBizType;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.MyBankMerchantAccount;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.MyBankMerchantInfo;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.MyBankMerchantPhoto;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.MyBankServiceFee;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.SettleMode;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.SignMyBankMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.SignMyBankWechatChannel;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.repository.SignMyBankMerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.repository.SignMyBankWechatChannelRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.common.MybankMerchantType;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.common.PhotoType;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.common.SupportPrepayment;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.dto.MyBankMerchantResult;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.exception.SignMyBankErrorPolyPayException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.exception.SignMyBankMerchantMatchException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.exception.SignMyBankNoMerchantNumException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.exception.SignMyBankNotWaitingException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.model.PayMerchantChannel;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.model.SignAuditMSg;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.repository.PayMerchantChannelRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.repository.SignAuditMSgRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.service.PayConfigurationDomainService;
import com.brivitra.agent.qrcodepay.sign.mvc.service.BcrmGeTuiService;
import com.brivitra.commons.BigDecimalUtils;
import com.brivitra.commons.config.AliyunConfig;
import com.brivitra.commons.config.FastdfsConfig;
import com.brivitra.commons.service.exception.UploadFileException;
import com.brivitra.polypay.GenerateResponse;
import com.brivitra.polypay.dto.mybank.MerchantFeeDTO;
import com.brivitra.polypay.dto.mybank.WechatChannelDTO;
import com.brivitra.polypay.mybank.request.MyBankMerchantApplyRequest;
import com.brivitra.polypay.mybank.request.MyBankMerchantApplyWithAccountRequest;
import com.brivitra.polypay.mybank.request.MyBankMerchantFreezeRequest;
import com.brivitra.polypay.mybank.request.MyBankMerchantResultQueryRequest;
import com.brivitra.polypay.mybank.request.MyBankMerchantUnfreezeRequest;
import com.brivitra.polypay.mybank.request.MyBankMerchantUpdateRequest;
import com.brivitra.polypay.mybank.request.MyBankUploadAttachmentRequest;
import com.brivitra.polypay.mybank.request.MybankSendSmsCodeRequest;
import com.brivitra.polypay.mybank.response.MyBankMerchantApplyResponse;
import com.brivitra.polypay.mybank.response.MyBankMerchantApplyWithAccountResponse;
import com.brivitra.polypay.mybank.response.MyBankMerchantResultQueryResponse;
import com.brivitra.polypay.mybank.response.MyBankUploadAttachmentResponse;
import com.brivitra.polypay.utils.PolyClient;
import com.brivitra.polypay.utils.RandomUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 网商银行  进件相关操作
 *
 */

@Deprecated
@Component
public class SignMyBankMerchantDomainService {

    /**
     * Each PolyClient call in this class is bracketed by two info logs, one with the request and
     * one with the response, both serialized to JSON with fastjson.
     */
    private static final Logger log = LoggerFactory.getLogger(SignMyBankMerchantDomainService.class);

    /**
     * Resolves the platform Merchant from the aggregate's merchant id. submit, update and
     * resultQuery throw MerchantNoExitException when it yields null.
     */
    @Autowired
    private MerchantRepository merchantRepositoryl;

    /**
     * Persists the SignMyBankMerchant aggregate after each state change made here (submitToMyBank,
     * reject, successRegister, disable, enable). In the update flow it also persists the service
     * fee rows.
     */
    @Autowired
    private SignMyBankMerchantRepository signMyBankMerchantRepository;

    /**
     * Holds at most one WeChat channel record per merchant id. Only saveWechatChannel reads or
     * writes it.
     */
    @Autowired
    private SignMyBankWechatChannelRepository signMyBankWechatChannelRepository;

    /**
     * Stores rejection reasons, both from a failed apply call and from a rejected status seen by
     * resultQuery.
     */
    @Autowired
    private SignAuditMSgRepository signAuditMSgRepository;

    /**
     * Used only on approval, to install the default pay configuration for the MY_BANK channel.
     */
    @Autowired
    private PayConfigurationDomainService payConfigurationDomainService;

    /**
     * Holds the merchant's pay-channel row for MY_BANK, which is switched to signed when approval
     * is seen.
     */
    @Autowired
    private PayMerchantChannelRepository payMerchantChannelRepository;

    /**
     * Together with aliyunConfig, this decides the host that is prefixed to stored photo paths
     * before they are sent as attachment URLs.
     */
    @Autowired
    private FastdfsConfig fastdfsConfig;

    @Autowired
    private AliyunConfig aliyunConfig;

    /**
     * Sends a push notification when an apply call fails.
     */
    @Autowired
    private BcrmGeTuiService bcrmGeTuiService;

    /**
     * Stores the in-app notice sent to the merchant's own manager when an apply call fails.
     */
    @Autowired
    private MessageRepository messageRepository;

    /**
     * Carries every remote request in this class. Each response is tested for null and for
     * isSuccess equal to "T".
     */
    @Autowired
    private PolyClient polyClient;

    /**
     * The %s receives the merchant's display name. For a merchant named Shop A, callSubmitApply
     * appends the failure notice after the filled template.
     */
    private static final String msgContentTemplate = "【网商银行】下的商户:【%s】";


    /**
     * 网商银行 商户进件申请
     *
     * @param managerId
     * @param signMyBankMerchant
     */
    public MyBankMerchantResult submit(Long managerId, SignMyBankMerchant signMyBankMerchant) {
        // The Merchant supplies the flagId that the photo upload and the apply request need, so it
        // is loaded before anything is sent.
        Merchant merchant = merchantRepositoryl.fromId(new MerchantId(signMyBankMerchant.getMerchantId()));
        if (merchant == null) {
            throw new MerchantNoExitException();
        }
        // Only an aggregate in AUDITING status may be submitted. Any other status throws before
        // photos are uploaded or any remote call is made.
        if (signMyBankMerchant.getSignStatus() != SignMyBankMerchant.SignStatus.AUDITING) {
            throw new SignMyBankNotWaitingException();
        }
        //上传图片
        this.uploadPhoto(signMyBankMerchant, merchant);
        //过滤掉直清模式进件网商
        MyBankMerchantResult result;
        // Photos are already uploaded at this point. A settle mode other than CLEAR_OTHER
        // therefore throws SignMyBankStatusException after the attachments were sent but before
        // the application itself goes out.
        if (SettleMode.CLEAR_OTHER.equals(signMyBankMerchant.getMerchantAccount().getSettleMode())) {
            //调用进件
            result = this.callSubmitApply(managerId, signMyBankMerchant, merchant);
            // The result can report failure without throwing. Callers must check its success flag,
            // because a rejected apply has already been persisted as a rejection.
            return result;
        } else {
            throw new SignMyBankStatusException();
        }

    }

    /**
     * 网商银行 商户进件更新
     *
     * @param signMyBankMerchant
     */
    public void update(Long managerId, SignMyBankMerchant signMyBankMerchant) {
        // Unlike submit, no sign-status check is made here, so an update is attempted whatever
        // status the aggregate holds.
        Merchant merchant = merchantRepositoryl.fromId(new MerchantId(signMyBankMerchant.getMerchantId()));
        if (merchant == null) {
            throw new MerchantNoExitException();
        }
        //上传图片
        this.uploadPhoto(signMyBankMerchant, merchant);
        //过滤掉直清模式修改网商
        if (SettleMode.CLEAR_OTHER.equals(signMyBankMerchant.getMerchantAccount().getSettleMode())) {
            //调用进件更新
            this.callSubmitUpdate(managerId, signMyBankMerchant);
        } else {
            // Any settle mode other than CLEAR_OTHER is refused here, after the photo upload has
            // already run.
            throw new SignMyBankStatusException();
        }
    }

    /**
     * Builds the apply request, sends it, and turns the answer into state. On success the
     * aggregate takes the merchant number and ISV data. On failure it pushes a notice, saves an
     * audit message, rejects the aggregate and messages the manager. It then returns success false
     * instead of throwing.
     */
    private MyBankMerchantResult callSubmitApply(Long managerId, SignMyBankMerchant signMyBankMerchant, Merchant merchant) {
        MyBankMerchantApplyRequest request = new MyBankMerchantApplyRequest();
        MyBankMerchantInfo merchantInfo = signMyBankMerchant.getMerchantInfo();
        MyBankMerchantAccount merchantAccount = signMyBankMerchant.getMerchantAccount();
        MyBankMerchantPhoto merchantPhoto = signMyBankMerchant.getMerchantPhoto();
        // Properties with matching names are copied from info, then account, then photo, so a
        // later source overwrites the same name from an earlier one. The explicit setters below
        // override copied values wherever names differ or a conversion is needed.
        BeanUtils.copyProperties(merchantInfo, request);
        BeanUtils.copyProperties(merchantAccount, request);
        BeanUtils.copyProperties(merchantPhoto, request);
        request.setFlagId(merchant.getFlagId());
        // A fresh random UUID serves as the nonce for each request.
        request.setNonceStr(UUID.randomUUID().toString());
        request.setAppId(CustomerConstant.CUSTOMER_APP_ID);
        request.setChannelType("MY_BANK");
        request.setAddress(merchantInfo.getAddress());
        request.setProvince(merchantInfo.getProvince());
        request.setCity(merchantInfo.getCity());
        request.setDistrict(merchantInfo.getDistrict());
        request.setMerchantAlias(merchantInfo.getAlias());
        request.setMerchantName(merchantInfo.getMerchantName());
        request.setMangType(merchantInfo.getMcc());
        request.setContactMobile(merchantInfo.getContactMobile());
        request.setContactName(merchantInfo.getContactName());
        // The email is set explicitly only when it is neither null nor empty. Otherwise the
        // request keeps whatever the bean copy put there.
        if (!Objects.equals(merchantInfo.getEmail(), null) && !Objects.equals(merchantInfo.getEmail(), "")) {
            request.setEmail(merchantInfo.getEmail());
        }
        request.setLegalPerson(merchantInfo.getPrincipalDetail().getLegalPerson());
        // Certificate fields are sent only for NATURE or INDIVIDUAL merchant types with account
        // type "01". In every other case they are nulled, which clears values copied by BeanUtils.
        // For example, INDIVIDUAL with account type "02" sends no certificate data. Both
        // merchantType and accountType must be non-null for this test.
        if ((merchantInfo.getMerchantType().code.equals(MerchantType.NATURE.code)
                || merchantInfo.getMerchantType().code.equals(MerchantType.INDIVIDUAL.code))
                && merchantAccount.getAccountType().equals("01")) {
            request.setCertType(merchantAccount.getCertType());
            request.setCertNum(merchantAccount.getCertNo());
            request.setCardHolderAddress(merchantAccount.getCertHolderAddress());
        } else {
            request.setCertType(null);
            request.setCertNum(null);
            request.setCardHolderAddress(null);
        }
        // A NATURE merchant sends no licence number. Every other type takes it from the principal
        // detail.
        if (!merchantInfo.getMerchantType().equals(MerchantType.NATURE)) {
            request.setMerLicenseNum(merchantInfo.getPrincipalDetail().getBussAuthNum());
        }
        request.setDealType(merchantInfo.getDealType().code);
        request.setPrincipalMobile(merchantInfo.getPrincipalDetail().getPrincipalMobile());
        request.setPrincipalPerson(merchantInfo.getPrincipalDetail().getPrincipalPerson());
        request.setPrincipalCertNo(merchantInfo.getPrincipalDetail().getPrincipalCertNo());
        request.setPrincipalCertType(merchantInfo.getPrincipalDetail().getPrincipalCertType());
        request.setCertOrgCode(merchantInfo.getPrincipalDetail().getCertOrgCode());
        request.setOtherBankCardNo(merchantAccount.getOtherBankCardNo());
        request.setMerchantType(merchantInfo.getMerchantType().code);
        request.setServicePhoneNo(merchantInfo.getServicePhoneNo());
        // The stored byte code is mapped through SupportPrepayment and the enum's toString is
        // sent. The update request sends the raw number's toString instead.
        request.setSupportPrepayment(SupportPrepayment.getTypeByCode(merchantAccount.getSupportPrepayment().byteValue()).toString());
        // The same fixed trade type list and empty denied pay tool list are sent by apply and
        // update.
        request.setTradeTypeList("01,02,06");
        request.setDeniedPayToolList("");
        request.setSupportStage(merchantAccount.getSupportStage().toString());
        request.setPartnerType(merchantInfo.getPartnerType());
        // partnerType must be non-null, since equals is called on it. "01" keeps only
        // subscribeAppId, "03" clears all four subscription fields, and any other value leaves
        // what the bean copy set.
        if (merchantInfo.getPartnerType().equals("01")) {
            request.setSubscribeMerchId(null);
            request.setPath(null);
            request.setOpenAppId(null);
            request.setSubscribeAppId(merchantInfo.getSubscribeAppId());
        } else if (merchantInfo.getPartnerType().equals("03")) {
            //请求参数置空
            request.setSubscribeMerchId(null);
            request.setPath(null);
            request.setOpenAppId(null);
            request.setSubscribeAppId(null);
        }
        request.setBankCardNo(merchantAccount.getBankCardNo());
        request.setBankCertName(merchantAccount.getBankCertName());
        request.setAccountType(merchantAccount.getAccountType());
        request.setContactLine(merchantAccount.getContactLine());
        request.setBranchName(merchantAccount.getBranchName());
        request.setBranchProvince(merchantAccount.getBranchProvince());
        request.setBranchCity(merchantAccount.getBranchCity());
        // After the check in submit, this is always the CLEAR_OTHER code.
        request.setSettleMode(merchantAccount.getSettleMode().code);

        //服务费项信息
        List<MerchantFeeDTO> dtoList = new ArrayList<>();
        // Each stored fee value is a percentage, and dividing it by 100 gives the rate that is
        // sent. For example, 0.38 becomes 0.0038. An empty fee list sends an empty list.
        for (MyBankServiceFee myBankServiceFee : signMyBankMerchant.getServiceFees()) {
            MerchantFeeDTO dto = new MerchantFeeDTO();
            dto.setChannelType(myBankServiceFee.getChannelType().toString());
            dto.setFeeRate(new BigDecimal(BigDecimalUtils.div(myBankServiceFee.getFeeValue().doubleValue(),
                    Double.valueOf("100"))));
            dto.setFeeType(myBankServiceFee.getFeeType().code);
            dtoList.add(dto);
        }

        request.setFees(dtoList);

        log.info("网商银行进件提交请求参数：" + JSONObject.toJSONString(request));
        // The response is typed to the apply request, and only its isSuccess decides which branch
        // runs below.
        MyBankMerchantApplyResponse response = polyClient.execute(request);
        log.info("网商银行进件提交返回结果：" + JSONObject.toJSONString(response));
        MyBankMerchantResult result = new MyBankMerchantResult();
        // On success, submitToMyBank records the merchant number, ISV id and ISV name, and the
        // aggregate is persisted before the result is marked successful.
        if (response != null && "T".equals(response.getIsSuccess())) {
            signMyBankMerchant.submitToMyBank(response.getMerchantNum(), response.getIsvId(), response.getIsvName());
            signMyBankMerchantRepository.update(signMyBankMerchant);
            result.setSuccess(true);
        } else {
            //审核不通过
            bcrmGeTuiService.geTui(signMyBankMerchant.getMerchantId(), managerId, false, (byte) 0, MsgTypeEnum.SIGN.getType());
            //将审核不通过信息存入
            SignAuditMSg msg = new SignAuditMSg(merchant.getId(), PayChannelConstant.MY_BANK, response == null ? null : response.getErrorMsg(), 0L);
            // In the failure branch (null response or isSuccess not "T"), the push notice is sent
            // first. The audit message then stores the error text, which is null when no response
            // came back.
            signAuditMSgRepository.save(msg);
            // Each field falls back to null when the response is missing, so reject may receive
            // three nulls.
            signMyBankMerchant.reject(response == null ? null : response.getMerchantNum(), response == null ? null : response.getIsvId(), response == null ? null : response.getIsvName());
            signMyBankMerchantRepository.update(signMyBankMerchant);
            // The message is the remote error text, or null when there was no response.
            result.setSuccess(false);
            result.setMessage(response == null ? null : response.getErrorMsg());


            //发送审核失败消息
            String msgContent = String.format(msgContentTemplate, merchant.getName()) + " 审核失败，请及时处理。";
            // The notice goes from the calling manager to the merchant's own manager. Both ids are
            // wrapped as ManagerId.
            Message message = new Message(new ManagerId(managerId), new ManagerId(merchant.getManagerId().getId()), msgContent);
            messageRepository.save(message);
        }
        return result;
    }

    /**
     * Sends an update for an already submitted merchant, identified by its stored merchant number.
     * Compared with apply, it sets no flagId, legal person, licence number, principal or partner
     * fields explicitly; those come only from the bean copy. On remote failure it throws, and
     * nothing is persisted.
     */
    private void callSubmitUpdate(Long managerId, SignMyBankMerchant signMyBankMerchant) {
        MyBankMerchantUpdateRequest request = new MyBankMerchantUpdateRequest();
        MyBankMerchantInfo merchantInfo = signMyBankMerchant.getMerchantInfo();
        MyBankMerchantAccount merchantAccount = signMyBankMerchant.getMerchantAccount();
        MyBankMerchantPhoto merchantPhoto = signMyBankMerchant.getMerchantPhoto();
        BeanUtils.copyProperties(merchantInfo, request);
        BeanUtils.copyProperties(merchantAccount, request);
        BeanUtils.copyProperties(merchantPhoto, request);
        request.setAuthCode("888888");
        request.setNonceStr(UUID.randomUUID().toString());
        request.setAppId(CustomerConstant.CUSTOMER_APP_ID);
        request.setMerchantNum(signMyBankMerchant.getMerchantNum());
        request.setChannelType("MY_BANK");
        request.setAddress(merchantInfo.getAddress());
        request.setProvince(merchantInfo.getProvince());
        request.setCity(merchantInfo.getCity());
        request.setDistrict(merchantInfo.getDistrict());
        request.setMerchantAlias(merchantInfo.getAlias());
        request.setMangType(merchantInfo.getMcc());
        request.setContactMobile(merchantInfo.getContactMobile());
        request.setContactName(merchantInfo.getContactName());
        // The email is set unconditionally here, even when null or empty.
        request.setEmail(merchantInfo.getEmail());
        // The rule is the same as in apply, but enum constants are compared directly instead of
        // their codes. Certificate data goes only for NATURE or INDIVIDUAL with account type "01".
        if ((merchantInfo.getMerchantType().equals(MerchantType.NATURE)
                || merchantInfo.getMerchantType().equals(MerchantType.INDIVIDUAL))
                && merchantAccount.getAccountType().equals("01")) {
            request.setCertType(merchantAccount.getCertType());
            request.setCertNum(merchantAccount.getCertNo());
            request.setCardHolderAddress(merchantAccount.getCertHolderAddress());
        } else {
            request.setCertType(null);
            request.setCertNum(null);
            request.setCardHolderAddress(null);
        }
        request.setDealType(merchantInfo.getDealType().code);
        request.setServicePhoneNo(merchantInfo.getServicePhoneNo());
        // The raw number's toString is sent, without the SupportPrepayment mapping used by apply.
        request.setSupportPrepayment(merchantAccount.getSupportPrepayment().toString());
        request.setTradeTypeList("01,02,06");
        request.setDeniedPayToolList("");
        request.setSupportStage(merchantAccount.getSupportStage().toString());
        request.setBankCardNo(merchantAccount.getBankCardNo());
        request.setBankCertName(merchantAccount.getBankCertName());
        request.setAccountType(merchantAccount.getAccountType());
        request.setContactLine(merchantAccount.getContactLine());
        request.setBranchName(merchantAccount.getBranchName());
        request.setBranchProvince(merchantAccount.getBranchProvince());
        request.setBranchCity(merchantAccount.getBranchCity());
        request.setSettleMode(merchantAccount.getSettleMode().code);


        request.setOtherBankCardNo(merchantAccount.getOtherBankCardNo());
        //服务费项信息
        List<MerchantFeeDTO> dtoList = new ArrayList<>();
        // The fee conversion is the same percent-to-rate division as in apply, so 0.38 is sent as
        // 0.0038.
        for (MyBankServiceFee myBankServiceFee : signMyBankMerchant.getServiceFees()) {
            MerchantFeeDTO dto = new MerchantFeeDTO();
            dto.setChannelType(myBankServiceFee.getChannelType().toString());
            dto.setFeeRate(new BigDecimal(BigDecimalUtils.div(myBankServiceFee.getFeeValue().doubleValue(),
                    Double.valueOf("100"))));
            dto.setFeeType(myBankServiceFee.getFeeType().code);
            dtoList.add(dto);
        }

        request.setFees(dtoList);

        log.info("网商银行商户修改提交请求参数：" + JSONObject.toJSONString(request));
        GenerateResponse response = polyClient.execute(request);
        log.info("网商银行商户修改提交返回结果：" + JSONObject.toJSONString(response));
        // A null response or a non-"T" result throws with the remote error text (null if there is
        // no response). The aggregate and fees then stay unsaved.
        if (response == null || !"T".equals(response.getIsSuccess())) {
            throw new SignMyBankErrorPolyPayException(response == null ? null : response.getErrorMsg());
        }
        // The aggregate and its fee rows are persisted only after the remote side accepted the
        // update.
        signMyBankMerchantRepository.update(signMyBankMerchant);
        signMyBankMerchantRepository.updateFees(signMyBankMerchant.getServiceFees());


    }

    private MyBankMerchantApplyWithAccountResponse callSubmitApplyWithAccount(SignMyBankMerchant signMyBankMerchant, Merchant merchant) {
        MyBankMerchantApplyWithAccountRequest request = new MyBankMerchantApplyWithAccountRequest();
        MyBankMerchantInfo merchantInfo = signMyBankMerchant.getMerchantInfo();
        MyBankMerchantAccount merchantAccount = signMyBankMerchant.getMerchantAccount();
        MyBankMerchantPhoto merchantPhoto = signMyBankMerchant.getMerchantPhoto();
        BeanUtils.copyProperties(merchantInfo, request);
        BeanUtils.copyProperties(merchantAccount, request);
        BeanUtils.copyProperties(merchantPhoto, request);
        request.setFlagId(merchant.getFlagId());
        request.setNonceStr(UUID.randomUUID().toString());
        request.setAppId(CustomerConstant.CUSTOMER_APP_ID);
        request.setChannelType("MY_BANK");
        request.setAddress(merchantInfo.getAddress());
        request.setProvince(merchantInfo.getProvince());
        request.setCity(merchantInfo.getCity());
        request.setDistrict(merchantInfo.getDistrict());
        request.setMerchantAlias(merchantInfo.getAlias());
        request.setMerchantName(merchantInfo.getMerchantName());
        request.setMangType(merchantInfo.getMcc());
        request.setContactMobile(merchantInfo.getContactMobile());
        request.setContactName(merchantInfo.getContactName());
        request.setEmail(merchantInfo.getEmail());
        request.setLegalPerson(merchantInfo.getPrincipalDetail().getLegalPerson());
        request.setCertType(merchantAccount.getCertType());
        request.setCertNum(merchantAccount.getCertNo());
        if (!merchantInfo.getMerchantType().equals(MybankMerchantType.NATURE)) {
            request.setMerLicenseNum(merchantInfo.getPrincipalDetail().getBussAuthNum());
        }
        request.setDealType(merchantInfo.getDealType().code);
        request.setPrincipalMobile(merchantInfo.getPrincipalDetail().getPrincipalMobile());
        request.setPrincipalPerson(merchantInfo.getPrincipalDetail().getPrincipalPerson());
        request.setPrincipalCertNo(merchantInfo.getPrincipalDetail().getPrincipalCertNo());
        request.setPrincipalCertType(merchantInfo.getPrincipalDetail().getPrincipalCertType());
        request.setCertOrgCode(merchantInfo.getPrincipalDetail().getCertOrgCode());
        request.setMerchantType(merchantInfo.getMerchantType().code);
        request.setServicePhoneNo(merchantInfo.getServicePhoneNo());
        request.setSupportPrepayment(merchantAccount.getSupportPrepayment().toString());
        request.setTradeTypeList("01,02,06");
        request.setDeniedPayToolList("");
        request.setSupportStage(merchantAccount.getSupportStage().toString());
        request.setPartnerType(merchantInfo.getPartnerType());
        request.setSubscribeMerchId(merchantInfo.getSubscribeMerchId());
        request.setPath(merchantInfo.getPath());
        request.setOpenAppId(merchantInfo.getAppId());
        request.setSubscribeAppId(merchantInfo.getSubscribeAppId());

        request.setSettleMode(merchantAccount.getSettleMode().code);


        request.setOtherBankCardNo(merchantAccount.getOtherBankCardNo());
        //服务费项信息
        List<MerchantFeeDTO> dtoList = new ArrayList<>();
        for (MyBankServiceFee myBankServiceFee : signMyBankMerchant.getServiceFees()) {
            MerchantFeeDTO dto = new MerchantFeeDTO();
            dto.setChannelType(myBankServiceFee.getChannelType().toString());
            dto.setFeeRate(new BigDecimal(myBankServiceFee.getFeeValue().floatValue()));
            dto.setFeeType(myBankServiceFee.getFeeType().code);
            dtoList.add(dto);
        }

        request.setFees(dtoList);

        log.info("网商银行进件提交请求参数：" + JSONObject.toJSONString(request));
        MyBankMerchantApplyWithAccountResponse response = polyClient.execute(request);
        log.info("网商银行进件提交返回结果：" + JSONObject.toJSONString(response));
        if (response == null || !"T".equals(response.getIsSuccess())) {
            throw new SignMyBankErrorPolyPayException(response.getErrorMsg());
        } else {
            signMyBankMerchant.submitToMyBank(response.getMerchantNum(), response.getIsvId(), response.getIsvName());
            signMyBankMerchantRepository.update(signMyBankMerchant);
            return null;
        }
    }


    /**
     * 图片上传
     *
     * @param signMyBankMerchant
     * @param merchant
     */
    private void uploadPhoto(SignMyBankMerchant signMyBankMerchant, Merchant merchant) {
        // The configured outer domain is the default host. It is replaced by the fastdfs access
        // path when the upload system setting equals "fastdfs".
        String host = aliyunConfig.getOuterDomain();
        if ("fastdfs".equals(fastdfsConfig.getUploadSystem())) {
            host = fastdfsConfig.getFastdfsAccessPath();
        }

        //图片提交
        MyBankUploadAttachmentRequest uploadAttachmentRequest = new MyBankUploadAttachmentRequest();
        // One request object is reused for every attachment, and only type and path change between
        // calls. appId, flagId, preMerchantNum (also the merchant's flagId) and the 24-character
        // letter-and-digit nonce are therefore shared by all uploads of one call.
        uploadAttachmentRequest.setAppId(CustomerConstant.CUSTOMER_APP_ID);
        uploadAttachmentRequest.setFlagId(merchant.getFlagId());
        uploadAttachmentRequest.setPreMerchantNum(merchant.getFlagId());
        uploadAttachmentRequest.setNonceStr(RandomUtils.numberAndLetters(24));
        // Each photo field is uploaded only when non-empty, in a fixed order starting with the ID
        // card front. The URL is the host joined with the stored path by assemblyUrl. The first
        // failed upload throws, skipping the remaining photos and aborting the caller's submit or
        // update.
        if (StringUtils.isNotEmpty(signMyBankMerchant.getMerchantPhoto().getCertPhotoA())) {
            uploadAttachmentRequest.setAttachmentType(PhotoType.ID_CARD_FRONT.toString());
            uploadAttachmentRequest.setAttachmentPath(ImgUrlConvertUtils.assemblyUrl(host,
                    signMyBankMerchant.getMerchantPhoto().getCertPhotoA()));
            this.upload(uploadAttachmentRequest);
        }
        if (StringUtils.isNotEmpty(signMyBankMerchant.getMerchantPhoto().getCertPhotoB())) {
            // The back of the ID card is sent as ID_CARD_BEHIND.
            uploadAttachmentRequest.setAttachmentType(PhotoType.ID_CARD_BEHIND.toString());
            uploadAttachmentRequest.setAttachmentPath(ImgUrlConvertUtils.assemblyUrl(host,
                    signMyBankMerchant.getMerchantPhoto().getCertPhotoB()));
            this.upload(uploadAttachmentRequest);
        }
        if (StringUtils.isNotEmpty(signMyBankMerchant.getMerchantPhoto().getLicensePhoto())) {
            // The licence photo is sent under the BUSINESS_LICENCE attachment type.
            uploadAttachmentRequest.setAttachmentType(PhotoType.BUSINESS_LICENCE.toString());
            uploadAttachmentRequest.setAttachmentPath(ImgUrlConvertUtils.assemblyUrl(host,
                    signMyBankMerchant.getMerchantPhoto().getLicensePhoto()));
            this.upload(uploadAttachmentRequest);
        }
        if (StringUtils.isNotEmpty(signMyBankMerchant.getMerchantPhoto().getPrgPhoto())) {
            uploadAttachmentRequest.setAttachmentType(PhotoType.PRG_PHOTO.toString());
            uploadAttachmentRequest.setAttachmentPath(ImgUrlConvertUtils.assemblyUrl(host,
                    signMyBankMerchant.getMerchantPhoto().getPrgPhoto()));
            this.upload(uploadAttachmentRequest);
        }
        if (StringUtils.isNotEmpty(signMyBankMerchant.getMerchantPhoto().getIndustryLicensePhoto())) {
            // The industry licence photo is sent under the OPENING_ACCOUNT attachment type.
            uploadAttachmentRequest.setAttachmentType(PhotoType.OPENING_ACCOUNT.toString());
            uploadAttachmentRequest.setAttachmentPath(ImgUrlConvertUtils.assemblyUrl(host,
                    signMyBankMerchant.getMerchantPhoto().getIndustryLicensePhoto()));
            this.upload(uploadAttachmentRequest);
        }
        if (StringUtils.isNotEmpty(signMyBankMerchant.getMerchantPhoto().getShopPhoto())) {
            // The shop photo maps to MERCHANT_PHOTO, the store view to MERCHANT_SCENERY and the
            // cashier photo to MERCHANT_CASH.
            uploadAttachmentRequest.setAttachmentType(PhotoType.MERCHANT_PHOTO.toString());
            uploadAttachmentRequest.setAttachmentPath(ImgUrlConvertUtils.assemblyUrl(host,
                    signMyBankMerchant.getMerchantPhoto().getShopPhoto()));
            this.upload(uploadAttachmentRequest);
        }
        if (StringUtils.isNotEmpty(signMyBankMerchant.getMerchantPhoto().getStoreViewPhoto())) {
            uploadAttachmentRequest.setAttachmentType(PhotoType.MERCHANT_SCENERY.toString());
            uploadAttachmentRequest.setAttachmentPath(ImgUrlConvertUtils.assemblyUrl(host,
                    signMyBankMerchant.getMerchantPhoto().getStoreViewPhoto()));
            this.upload(uploadAttachmentRequest);
        }
        if (StringUtils.isNotEmpty(signMyBankMerchant.getMerchantPhoto().getStoreCashierPhoto())) {
            uploadAttachmentRequest.setAttachmentType(PhotoType.MERCHANT_CASH.toString());
            uploadAttachmentRequest.setAttachmentPath(ImgUrlConvertUtils.assemblyUrl(host,
                    signMyBankMerchant.getMerchantPhoto().getStoreCashierPhoto()));
            this.upload(uploadAttachmentRequest);
        }
        if (StringUtils.isNotEmpty(signMyBankMerchant.getMerchantPhoto().getPersonalPhoto())) {
            // The personal photo is sent as PERSONAL_PHOTO.
            uploadAttachmentRequest.setAttachmentType(PhotoType.PERSONAL_PHOTO.toString());
            uploadAttachmentRequest.setAttachmentPath(ImgUrlConvertUtils.assemblyUrl(host,
                    signMyBankMerchant.getMerchantPhoto().getPersonalPhoto()));
            this.upload(uploadAttachmentRequest);
        }
        if (StringUtils.isNotEmpty(signMyBankMerchant.getMerchantPhoto().getMerchantAgreementPhoto())) {
            signMyBankMerchant.getMerchantPhoto().getMerchantAgreementPhoto();

            uploadAttachmentRequest.setAttachmentType(PhotoType.MERCHANT_AGREEMENT.toString());
            uploadAttachmentRequest.setAttachmentPath(ImgUrlConvertUtils.assemblyUrl(host,
                    signMyBankMerchant.getMerchantPhoto().getMerchantAgreementPhoto()));
            this.upload(uploadAttachmentRequest);
        }

        // The other photo is the last attachment sent, and only when non-empty.
        if (StringUtils.isNotEmpty(signMyBankMerchant.getMerchantPhoto().getOtherPhoto())) {
            uploadAttachmentRequest.setAttachmentType(PhotoType.OTHER_PHOTO.toString());
            uploadAttachmentRequest.setAttachmentPath(ImgUrlConvertUtils.assemblyUrl(host,
                    signMyBankMerchant.getMerchantPhoto().getOtherPhoto()));
            this.upload(uploadAttachmentRequest);
        }
    }

    /**
     * Sends one attachment. A null response or an isSuccess other than "T" throws
     * UploadFileException and carries no remote error text.
     */
    private void upload(MyBankUploadAttachmentRequest request) {
        log.info("网商银行提交请求参数：" + JSONObject.toJSONString(request));
        MyBankUploadAttachmentResponse response = polyClient.execute(request);
        log.info("网商银行提交返回结果：" + JSONObject.toJSONString(response));
        if (response == null || !"T".equals(response.getIsSuccess())) {
            throw new UploadFileException();
        } else {
            log.info("图片类型提交成功");
        }
    }

    /**
     * 网商银行 商户进件申请结果查询
     *
     * @param signMyBankMerchant
     */
    public MyBankMerchantResult resultQuery(SignMyBankMerchant signMyBankMerchant) {
        //没有进件
        if (signMyBankMerchant.getMerchantNum() == null) {
            // An aggregate without a merchant number was never submitted. It returns success with
            // an empty message, without loading the Merchant or calling the remote side.
            return new MyBankMerchantResult(Boolean.TRUE, "");
        }
        // The Merchant is needed for its flagId, which is checked against the response, and for
        // its id used on approval.
        Merchant merchant = merchantRepositoryl.fromId(new MerchantId(signMyBankMerchant.getMerchantId()));
        if (merchant == null) {
            throw new MerchantNoExitException();
        }
        // The query carries only appId, nonce and the stored merchant number.
        MyBankMerchantResultQueryRequest request = new MyBankMerchantResultQueryRequest();
        request.setNonceStr(UUID.randomUUID().toString());
        request.setAppId(CustomerConstant.CUSTOMER_APP_ID);
        request.setMerchantNum(signMyBankMerchant.getMerchantNum());
        log.info("网商银行进件查询提交请求参数：" + JSONObject.toJSONString(request));
        MyBankMerchantResultQueryResponse response = polyClient.execute(request);
        log.info("网商银行进件查询提交返回结果：" + JSONObject.toJSONString(response));
        MyBankMerchantResult result = new MyBankMerchantResult();
        // A failed or missing response throws with the remote error text, or null when there is no
        // response, before any status is read.
        if (response == null || !"T".equals(response.getIsSuccess())) {
            throw new SignMyBankErrorPolyPayException(response == null ? null : response.getErrorMsg());
        } else if (merchant.getFlagId().equals(response.getFlagId())
                && signMyBankMerchant.getMerchantNum().equals(response.getMerchantNum())) {
            // This is reached only when the response's flagId and merchant number both equal the
            // local ones; otherwise SignMyBankMerchantMatchException is thrown and nothing
            // changes. Status 0 means still under review, 1 approved, 2 rejected, and any other
            // value reports failure with the remote fail reason.
            switch (response.getApplyStatus()) {
                case 0:
                    // Still under review counts as success, with a fixed message, and leaves state
                    // unchanged.
                    result.setSuccess(Boolean.TRUE);
                    result.setMessage("审核中");
                    break;
                case 1:
                    //审核通过,更新进件信息和支付渠道表，并设置默认支付配置
                    signMyBankMerchant.successRegister(response.getAccountNo(), null, response.getSmid(), response.getMybankMerchantNum());
                    // The approval steps run in order. The aggregate first takes the account
                    // number, a null second value, the smid and the bank-side merchant number. The
                    // default pay configuration is then installed and the pay-channel row signed,
                    // and the WeChat channel data is saved last.
                    signMyBankMerchantRepository.update(signMyBankMerchant);
                    payConfigurationDomainService.setDefaultPayConf(merchant.getId().getId(), PayChannelConstant.MY_BANK);
                    //获取支付渠道表，更新注册为已签约注册
                    PayMerchantChannel channel = payMerchantChannelRepository.fromMerchantIdAndPayChannelId(new MerchantId(signMyBankMerchant.getMerchantId()), PayChannelConstant.MY_BANK);
                    // A PayMerchantChannel row for this merchant and MY_BANK must already exist,
                    // since signed() is called on the lookup result directly.
                    channel.signed();
                    payMerchantChannelRepository.update(channel);
                    this.saveWechatChannel(response, signMyBankMerchant);
                    result.setSuccess(Boolean.TRUE);
                    break;
                case 2:
                    //审核不通过，更新进件信息
                    String auditMessage = response.getFailReason();
                    // The audit text joins the main fail reason and the first WeChat channel's
                    // fail reason. The separator "；" is added only when the main reason is
                    // non-empty. For example, "A" and "B" give "A；B", while a null reason with "B"
                    // gives "B".
                    if (response.getWechatChannelList() != null && response.getWechatChannelList().size() > 0) {
                        if (auditMessage != null && auditMessage.length() > 0) {
                            auditMessage = auditMessage + "；";
                        }
                        auditMessage = StringUtils.defaultString(auditMessage) + response.getWechatChannelList().get(0).getFailReason();
                    }
                    //添加审核不通过信息
                    SignAuditMSg msg = new SignAuditMSg(merchant.getId(), PayChannelConstant.MY_BANK, auditMessage, 0L);
                    // The rejection reason is saved with the merchant id and channel before the
                    // aggregate is changed.
                    signAuditMSgRepository.save(msg);
                    //进件审核不通过状态
                    signMyBankMerchant.reject();
                    // The no-argument reject is used here, so the merchant number and ISV data
                    // already on the aggregate are kept.
                    signMyBankMerchantRepository.update(signMyBankMerchant);
                    // WeChat channel data is saved for rejections as well, so its fail reason and
                    // status are kept locally.
                    this.saveWechatChannel(response, signMyBankMerchant);
                    result.setSuccess(Boolean.FALSE);
                    result.setMessage(auditMessage);
                    break;
                default:
                    // An unknown status changes no state and reports failure with the remote fail
                    // reason.
                    result.setSuccess(Boolean.FALSE);
                    result.setMessage(response.getFailReason());
                    break;
            }
        } else {
            throw new SignMyBankMerchantMatchException();
        }
        return result;

    }

    /**
     * 网商银行 状态更新之关闭
     *
     * @param signMyBankMerchant
     * @param merStatus
     * @param message
     */
    public void freeze(SignMyBankMerchant signMyBankMerchant, Byte merStatus, String message) {
        // Freezing needs a merchant number, so an unsubmitted aggregate throws before any remote
        // call.
        if (signMyBankMerchant.getMerchantNum() == null) {
            throw new SignMyBankNoMerchantNumException();
        }
        MyBankMerchantFreezeRequest request = new MyBankMerchantFreezeRequest();
        request.setNonceStr(UUID.randomUUID().toString());
        request.setAppId(CustomerConstant.CUSTOMER_APP_ID);
        request.setMerchantNum(signMyBankMerchant.getMerchantNum());
        request.setFreezeReason(message);
        log.info("网商银行禁用提交请求参数：" + JSONObject.toJSONString(request));
        GenerateResponse response = polyClient.execute(request);
        log.info("网商银行禁用提交返回结果：" + JSONObject.toJSONString(response));
        // Local state changes only after the remote freeze succeeds; a failure throws with the
        // remote error text.
        if (response == null || !"T".equals(response.getIsSuccess())) {
            throw new SignMyBankErrorPolyPayException(response == null ? null : response.getErrorMsg());
        }
        // The caller's byte code is mapped through MerchantStatus and applied together with the
        // same message that was sent as the freeze reason.
        signMyBankMerchant.disable(MerchantStatus.getTypeByCode(merStatus), message);
        signMyBankMerchantRepository.update(signMyBankMerchant);
    }

    /**
     * 网商银行 状态更新之开启
     *
     * @param signMyBankMerchant
     * @param merStatus
     * @param message
     */
    public void unfreeze(SignMyBankMerchant signMyBankMerchant, Byte merStatus, String message) {
        // Unfreezing also needs a merchant number, and throws before any remote call without one.
        if (signMyBankMerchant.getMerchantNum() == null) {
            throw new SignMyBankNoMerchantNumException();
        }
        MyBankMerchantUnfreezeRequest request = new MyBankMerchantUnfreezeRequest();
        request.setNonceStr(UUID.randomUUID().toString());
        request.setAppId(CustomerConstant.CUSTOMER_APP_ID);
        request.setMerchantNum(signMyBankMerchant.getMerchantNum());
        request.setUnfreezeReason(message);
        log.info("网商银行启用提交请求参数：" + JSONObject.toJSONString(request));
        GenerateResponse response = polyClient.execute(request);
        log.info("网商银行启用提交返回结果：" + JSONObject.toJSONString(response));
        // As with freeze, a failed call throws and leaves the aggregate unchanged.
        if (response == null || !"T".equals(response.getIsSuccess())) {
            throw new SignMyBankErrorPolyPayException(response == null ? null : response.getErrorMsg());
        }
        // The mapped status and message are applied by enable and then persisted.
        signMyBankMerchant.enable(MerchantStatus.getTypeByCode(merStatus), message);
        signMyBankMerchantRepository.update(signMyBankMerchant);
    }

    /**
     * Called from resultQuery for both approved and rejected results, after the aggregate has been
     * persisted. The numeric status from the response is mapped through
     * SignMyBankWechatChannel.Status.getByValue in both branches.
     */
    private void saveWechatChannel(MyBankMerchantResultQueryResponse response, SignMyBankMerchant signMyBankMerchant) {
        // Only the first entry is used, and a null or empty list
        // changes nothing. The row keyed by merchant id is created if absent and updated
        // otherwise.
        if (response.getWechatChannelList() != null && response.getWechatChannelList().size() > 0) {
            WechatChannelDTO wechatChannel = response.getWechatChannelList().get(0);
            SignMyBankWechatChannel signMyBankWechatChannel = signMyBankWechatChannelRepository.fromMerchantId(new MerchantId(signMyBankMerchant.getMerchantId()));
            if (signMyBankWechatChannel == null) {
                signMyBankWechatChannel = new SignMyBankWechatChannel(signMyBankMerchant.getMerchantId(), wechatChannel.getChannelId()
                        , SignMyBankWechatChannel.Status.getByValue(wechatChannel.getStatus()), wechatChannel.getWechatMerchId(),
                        wechatChannel.getFailReason());
                signMyBankWechatChannelRepository.save(signMyBankWechatChannel);
            } else {
                signMyBankWechatChannel.updateInformation(wechatChannel.getChannelId()
                        , SignMyBankWechatChannel.Status.getByValue(wechatChannel.getStatus()), wechatChannel.getWechatMerchId(),
                        wechatChannel.getFailReason());
                signMyBankWechatChannelRepository.update(signMyBankWechatChannel);
            }
        }
    }

    /**
     * 发送进件短信验证码
     *
     * @param mobile
     */
    public void sendCaptcha(String mobile) {
        // Requests an SMS verification code for the given mobile number under the SUBMIT business
        // type. No local state is read or written, and a null or non-"T" response throws with the
        // remote error text.
        MybankSendSmsCodeRequest request = new MybankSendSmsCodeRequest();
        request.setNonceStr(UUID.randomUUID().toString());
        request.setAppId(CustomerConstant.CUSTOMER_APP_ID);
        request.setMobile(mobile);
        request.setBizType(MyBankBizType.SUBMIT);
        log.info("网商银行验证码提交请求参数：" + JSONObject.toJSONString(request));
        GenerateResponse response = polyClient.execute(request);
        log.info("网商银行验证码提交返回结果：" + JSONObject.toJSONString(response));
        if (response == null || !"T".equals(response.getIsSuccess())) {
            throw new SignMyBankErrorPolyPayException(response == null ? null : response.getErrorMsg());
        }


    }

}
