/*
 * Runs a merchant's sign-up for the MY_BANK pay channel, building a SignMyBankMerchant record from
 * step commands and saving it after each step through SignMyBankMerchantRepository.
 * submitFirstStep creates the record (and the merchant's channel link) or overwrites its info. The
 * later steps and most other operations load the record by merchant id or record id and throw
 * SignMyBankNotExistException if it is absent, so the first step must come before them. Submission
 * to the channel, result refresh, freeze/unfreeze and full edits go through
 * SignMyBankMerchantDomainService. Rejection records an audit message, moves the record to
 * rejected and sends a notice to the merchant's manager. The class-level @Transactional makes each
 * public call one transaction.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.brivitra.agent.business.ddd.domain.model.Message;
import com.brivitra.agent.business.ddd.domain.repository.MessageRepository;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.model.Merchant;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.promote.ddd.domain.repository.MerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitMyBankFirstStepCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitMyBankSecondStepCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitMyBankThirdStepCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.exception.SignMyBankMerchantEnableException;
import com.brivitra.agent.qrcodepay.sign.ddd.application.exception.SignMyBankNotExistException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.PayChannelConstant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.exception.SignMyBankStatusException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.DealType;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.MerchantType;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.MyBankMerchantAccount;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.MyBankMerchantInfo;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.MyBankMerchantPhoto;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.MyBankServiceFee;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.PrincipalDetail;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.SettleMode;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.SignMyBankMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.SignMyBankMerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.repository.SignMyBankMerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.SignMyBankMerchantDomainService;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.dto.MyBankMerchantResult;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.model.PayMerchantChannel;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.model.SignAuditMSg;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.repository.PayMerchantChannelRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.repository.SignAuditMSgRepository;
import com.brivitra.commons.exception.BaseException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * merchant application
 *
 */
@Service
@Transactional
@Deprecated
public class SignMyBankMerchantApplication {

    private static final Logger log = LoggerFactory.getLogger(SignMyBankMerchantApplication.class);

    @Autowired
    private SignMyBankMerchantRepository signMyBankMerchantRepository;

    @Autowired
    private SignAuditMSgRepository signAuditMSgRepository;

    @Autowired
    private PayMerchantChannelRepository payMerchantChannelRepository;

    @Autowired
    private SignMyBankMerchantDomainService signMyBankMerchantDomainService;

    @Autowired
    private MerchantRepository merchantRepository;

    @Autowired
    private MessageRepository messageRepository;

    /**
     * Has one %s slot, filled with the merchant's name in rejectMessage; the failure suffix is
     * appended after formatting.
     */
    private final static String msgContentTemplate = "【微信服务商】下的商户:【%s】";

    /**
     * first step
     *
     * @param command command
     */
    public void submitFirstStep(SubmitMyBankFirstStepCommand command) {
        // Checked before any repository read, so a null command fails without touching storage.
        Objects.requireNonNull(command);
        // get merchant
        SignMyBankMerchant oldMerchant = signMyBankMerchantRepository.fromMerchantId(command.getMerchantId());
        // merchant info
        MyBankMerchantInfo merchantInfo = getMyBankMerchantInfo(command);
        // No record yet for this merchant id means a first submission; otherwise the new info
        // replaces the stored first-step data, so the step can be resubmitted any number of times.
        if (oldMerchant == null) {
            // create
            oldMerchant = new SignMyBankMerchant(command.getMerchantId(), merchantInfo);
            signMyBankMerchantRepository.save(oldMerchant);
            // The channel link is created only when none exists for this merchant and MY_BANK, so
            // an earlier link is reused rather than duplicated; a new one starts as NO_SIGNED.
            PayMerchantChannel payMerchantChannel = payMerchantChannelRepository.fromMerchantIdAndPayChannelId(new MerchantId(command.getMerchantId()), PayChannelConstant.MY_BANK);
            if(payMerchantChannel == null){
                payMerchantChannel = new PayMerchantChannel(PayChannelConstant.MY_BANK,new MerchantId(command.getMerchantId()), PayMerchantChannel.Status.NO_SIGNED);
                payMerchantChannelRepository.save(payMerchantChannel);
            }

        } else {
            // update
            oldMerchant.setFirstStep(merchantInfo);
            // The update path leaves the channel link as it is.
            signMyBankMerchantRepository.update(oldMerchant);
        }
    }

    /**
     * second step
     *
     * @param command command
     */
    @Transactional(value = "transactionManager", rollbackFor = Exception.class)
    public void submitSecondStep(SubmitMyBankSecondStepCommand command) {
        // Loading through getMerchantByMerchantId means this step fails with
        // SignMyBankNotExistException unless the first step has saved a record.
        Objects.requireNonNull(command);
        SignMyBankMerchant oldMerchant = getMerchantByMerchantId(command.getMerchantId());
        MyBankMerchantAccount account = getMerchantAccount(command);
        // Always yields exactly two fee entries, one per channel type, even when the command
        // carries no fee values.
        List<MyBankServiceFee> serviceFees = getServiceFees(command);
        oldMerchant.setSecondStep(account, serviceFees);
        // The record is updated before its fees; rollbackFor = Exception.class also rolls both
        // writes back on checked exceptions, not only on runtime ones.
        signMyBankMerchantRepository.update(oldMerchant);
        // serviceFees save
        signMyBankMerchantRepository.updateFees(oldMerchant.getServiceFees());
    }

    /**
     * third step
     *
     * @param command command
     */
    public void submitThirdStep(SubmitMyBankThirdStepCommand command,Integer step) {
        Objects.requireNonNull(command);
        // Photo rules depend on the merchant type stored by the first step, so the record is
        // loaded before any check.
        SignMyBankMerchant oldMerchant = getMerchantByMerchantId(command.getMerchantId());
        // photos are only checked for step 31
        if(step.equals(31)){
            // For any other step value the photos are stored without validation.
            this.checkPhoto(command,oldMerchant.getMerchantInfo().getMerchantType());
        }
        MyBankMerchantPhoto merchantPhoto = new MyBankMerchantPhoto();
        // Copies only properties whose names and types match between the command and
        // MyBankMerchantPhoto; unmatched photo fields stay unset.
        BeanUtils.copyProperties(command, merchantPhoto);
        oldMerchant.setThirdStep(merchantPhoto, command.getAgreed());
        signMyBankMerchantRepository.update(oldMerchant);
    }

    /**
     * 根据不同类型商户的审核
     * @param command
     * @param merchantType
     */
    public void checkPhoto(SubmitMyBankThirdStepCommand command,MerchantType merchantType){
        // Codes other than "01", "02" and "03" match no case and pass with no photo checks; every
        // failure throws BaseException with code "100".
        switch (merchantType.code){
            case "01":
                // For type "01" the site certification value is mandatory, and its value decides
                // which photos are required next.
                if(StringUtils.isBlank(command.getSiteCertify())){
                    throw new BaseException("100","自然人进件，场所证明不能为空");
                }
                // Example: code "01" with siteCertify "1" needs both the shop photo and the store
                // view photo; with "2" only the agreement photo is needed; any other non-blank
                // value needs no photo at all.
                if(command.getSiteCertify().equals("1")){
                    if(StringUtils.isBlank(command.getShopPhoto())){
                        throw new BaseException("100","门头照不能为空");
                    }
                    if(StringUtils.isBlank(command.getStoreViewPhoto())){
                        throw new BaseException("100","门店实景照片不能为空");
                    }
                }
                if(command.getSiteCertify().equals("2")){
                    if(StringUtils.isBlank(command.getMerchantAgreementPhoto())){
                        throw new BaseException("100","经营场所的租赁合同照片不能为空");
                    }
                }
                break;
            case "02":
            // Types "02" and "03" share one rule: both shop and store view photos are required
            // regardless of site certification.
            case "03":
                if(StringUtils.isBlank(command.getShopPhoto())){
                    throw new BaseException("100","门头照不能为空");
                }
                if(StringUtils.isBlank(command.getStoreViewPhoto())){
                    throw new BaseException("100","门店实景照片不能为空");
                }
                break;
        }
    }

    /**
     * fourth step
     *
     * @param merchantId merchantId
     */
    public void submitFourthStep(Long merchantId, Byte agreed) {
        // Requires an existing record; the agreed flag and the state change are handled by
        // submitToAuditor before the record is saved.
        SignMyBankMerchant myBankMerchant = getMerchantByMerchantId(merchantId);
        myBankMerchant.submitToAuditor(agreed);
        signMyBankMerchantRepository.update(myBankMerchant);
    }

    /**
     * Rebuilds all three steps at once from fresh commands, applying the same conversions and
     * photo rules as the separate step methods.
     */
    public void editToMyBank(Long managerId, Long merchantId,
                             SubmitMyBankFirstStepCommand first, SubmitMyBankSecondStepCommand second,
                             SubmitMyBankThirdStepCommand third) {
        SignMyBankMerchant myBankMerchant = getMerchantByMerchantId(merchantId);
        MyBankMerchantInfo merchantInfo = this.getMyBankMerchantInfo(first);
        MyBankMerchantAccount account = this.getMerchantAccount(second);
        MyBankMerchantPhoto merchantPhoto = new MyBankMerchantPhoto();
        // The photo check uses the merchant type submitted in first, which setFirstStep stores
        // below.
        this.checkPhoto(third,merchantInfo.getMerchantType());
        BeanUtils.copyProperties(third, merchantPhoto);
        // Fees are built from the second-step command, so missing values default to zero just as
        // in submitSecondStep.
        List<MyBankServiceFee> serviceFees = this.getServiceFees(second);
        myBankMerchant.setFirstStep(merchantInfo);
        myBankMerchant.setSecondStep(account, serviceFees);
        myBankMerchant.setThirdStep(merchantPhoto, third.getAgreed());
        // Saving goes through the domain service with the manager id instead of a direct
        // repository update.
        signMyBankMerchantDomainService.update(managerId, myBankMerchant);
    }

    /**
     * Looks the record up by its own id, while submitToMyBankByMerchantId looks it up by the
     * merchant's id; both hand the record to the same domain submit.
     */
    public MyBankMerchantResult submitToMyBank(Long managerId, SignMyBankMerchantId myBankMerchantId) {
        SignMyBankMerchant merchant = getMerchantById(myBankMerchantId);
        return signMyBankMerchantDomainService.submit(managerId, merchant);
    }

    public MyBankMerchantResult submitToMyBankByMerchantId(Long managerId, Long merchantId) {
        SignMyBankMerchant merchant = this.getMerchantByMerchantId(merchantId);
        return signMyBankMerchantDomainService.submit(managerId, merchant);
    }

    /**
     * Only reads the result from the domain service; nothing here updates the record.
     */
    public MyBankMerchantResult refreshMerchant(SignMyBankMerchantId myBankMerchantId) {
        SignMyBankMerchant merchant = this.getMerchantById(myBankMerchantId);
        MyBankMerchantResult result = signMyBankMerchantDomainService.resultQuery(merchant);
        return result;
    }

    public void signYlb(SignMyBankMerchantId myBankMerchantId) {
        // The lookup throws SignMyBankNotExistException when no record has this id; otherwise the
        // call has no further effect.
        this.getMerchantById(myBankMerchantId);
    }


    public void sendCaptcha(String mobile) {
        // Passes the mobile number straight to the domain service with no checks here.
        signMyBankMerchantDomainService.sendCaptcha(mobile);
    }

    public void rejectMessage(Long managerId,Long merchantId,String message) {
        Objects.requireNonNull(merchantId);
        Objects.requireNonNull(message);
        // The creator is set from the merchant id only when a manager id is given; with a null
        // manager id the audit message has no creator.
        MerchantId creator = managerId == null ? null : new MerchantId(merchantId);
        SignAuditMSg msg = new SignAuditMSg(creator,PayChannelConstant.MY_BANK,message,managerId);
        this.signAuditMSgRepository.save(msg);
        SignMyBankMerchant signMyBankMerchant = this.signMyBankMerchantRepository.fromMerchantId(merchantId);
        // The audit message is saved first, then the record is moved to its rejected state and
        // written back.
        signMyBankMerchant.reject();
        this.signMyBankMerchantRepository.update(signMyBankMerchant);
        Merchant merchant = this.merchantRepository.fromId(new MerchantId(merchantId));
        // The merchant's display name comes from the merchant repository, not from the signing
        // record.
        String msgContent = String.format(msgContentTemplate,merchant.getName()) + " 审核失败，请及时处理。";
        // The notice goes from the rejecting manager to the manager recorded on the merchant.
        Message messageObj = new Message(new ManagerId(managerId),new ManagerId(merchant.getManagerId().getId()),msgContent);
        this.messageRepository.save(messageObj);
    }


    public void enableAndDisableSignedMerchant(Byte merStatus,SignMyBankMerchantId myBankMerchantId,String message){
        SignMyBankMerchant merchant = this.getMerchantById(myBankMerchantId);
        // Status is checked first, so a record that is not APPROVED raises
        // SignMyBankStatusException even when merStatus is invalid.
        if(merchant.getSignStatus() != SignMyBankMerchant.SignStatus.APPROVED){
            throw new SignMyBankStatusException();
        }
        // 0 freezes and 1 unfreezes; any other value, such as 2, throws
        // SignMyBankMerchantEnableException after the status check has passed.
        if(merStatus.byteValue() == 0){
            signMyBankMerchantDomainService.freeze(merchant,merStatus,message);
        }else if(merStatus.byteValue() == 1){
            signMyBankMerchantDomainService.unfreeze(merchant,merStatus,message);
        }else{
            throw new SignMyBankMerchantEnableException();
        }
    }



    /**
     * get
     *
     * @param myBankMerchantId signMyBankMerchant id
     * @return SignMyBankMerchant
     */

    public SignMyBankMerchant getMerchantById(SignMyBankMerchantId myBankMerchantId) {
        // Null-checks the id and turns a missing record into SignMyBankNotExistException, so
        // callers never get null back.
        Objects.requireNonNull(myBankMerchantId);
        SignMyBankMerchant merchant = signMyBankMerchantRepository.fromId(myBankMerchantId);
        if (merchant == null) {
            throw new SignMyBankNotExistException();
        }
        return merchant;
    }

    /**
     * get
     *
     * @param merchantId merchantId
     * @return SignMyBankMerchant
     */
    private SignMyBankMerchant getMerchantByMerchantId(Long merchantId) {
        // Same contract as getMerchantById, but the lookup key is the merchant's id rather than
        // the record's id.
        Objects.requireNonNull(merchantId);
        SignMyBankMerchant merchant = signMyBankMerchantRepository.fromMerchantId(merchantId);
        if (merchant == null) {
            throw new SignMyBankNotExistException();
        }
        return merchant;
    }

    /**
     * @param command SubmitMyBankFirstStepCommand
     * @return MyBankMerchantInfo
     */
    private MyBankMerchantInfo getMyBankMerchantInfo(SubmitMyBankFirstStepCommand command) {
        MyBankMerchantInfo merchantInfo = new MyBankMerchantInfo();
        // merchantType and dealType are skipped because the command holds them as code strings
        // while the info holds converted types; they are set below.
        BeanUtils.copyProperties(command, merchantInfo, "merchantType", "dealType");
        String merchantType = command.getMerchantType();
        // A blank or null type code is stored as null instead of being converted.
        merchantInfo.setMerchantType(StringUtils.isBlank(merchantType) ? null : MerchantType.getTypeByCode(merchantType));
        // Deal type is converted only when a code is present; otherwise the field stays unset.
        if(command.getDealType() != null){
            merchantInfo.setDealType(DealType.getTypeByCode(command.getDealType()));
        }
        PrincipalDetail detail = new PrincipalDetail();
        // The same command fills both the info and its principal detail, so any matching property
        // name lands in both objects.
        BeanUtils.copyProperties(command, detail);
        merchantInfo.setPrincipalDetail(detail);
        //证件类型
        detail.setPrincipalCertType("01");
        //交易类型
        merchantInfo.setTradeTypeList("01,02,06");
        //支付渠道
        merchantInfo.setPayChannelList("01,02");
        return merchantInfo;
    }

    /**
     * @param command SubmitMyBankSecondStepCommand
     * @return MyBankMerchantAccount
     */
    private MyBankMerchantAccount getMerchantAccount(SubmitMyBankSecondStepCommand command) {
        MyBankMerchantAccount account = new MyBankMerchantAccount();
        // settleMode is skipped in the copy and set below from its code, and only when the command
        // has one.
        BeanUtils.copyProperties(command, account, "settleMode");
        if(command.getSettleMode() != null){
            account.setSettleMode(SettleMode.getModeByCode(command.getSettleMode()));
        }
        return account;
    }

    private List<MyBankServiceFee> getServiceFees(SubmitMyBankSecondStepCommand command) {
        List<MyBankServiceFee> serviceFees = new ArrayList<>();
        // A missing fee becomes "0"; a non-numeric string makes the BigDecimal constructor throw
        // NumberFormatException. Example: aliT1Fee null and wxT1Fee "0.38" give ALIPAY T1 0 and
        // WECHAT T1 0.38.
        String aliFee = Optional.ofNullable(command.getAliT1Fee()).orElse("0");
        String wxFee = Optional.ofNullable(command.getWxT1Fee()).orElse("0");
        MyBankServiceFee serviceAliFee = new MyBankServiceFee(command.getMerchantId(),
                MyBankServiceFee.ChannelType.ALIPAY, MyBankServiceFee.FeeType.T1, new BigDecimal(aliFee));
        MyBankServiceFee serviceWxFee = new MyBankServiceFee(command.getMerchantId(),
                MyBankServiceFee.ChannelType.WECHAT, MyBankServiceFee.FeeType.T1, new BigDecimal(wxFee));
        // The list order is fixed: the Alipay entry first, then the WeChat entry.
        serviceFees.add(serviceAliFee);
        serviceFees.add(serviceWxFee);
        return serviceFees;
    }

}
