/*
 * Aggregate holding one merchant's bestpay signing record: basic, business, account and personal
 * detail parts, signing status, sign mode, application type, and sub-merchant and parent merchant
 * numbers. Every constructor with arguments sends the merchant id through setMerchantId, so a null
 * id throws MerchantNotExistException. submitSignedInfomation runs on the freshly built record and
 * receives the stored one or null; the stored record is moved or checked, then copies the new
 * details. The review and result methods each replace the timestamp with getTimestamp().update(),
 * so a timestamp must already be set before calling them.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.exception.SignBestMerchantCannotChangeException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.SignedStatus;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.exception.MerchantNotExistException;
import com.brivitra.dddbase.Entity;
import com.brivitra.dddbase.domain.shared.Timestamp;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

/**
 * bestpay签约信息
 */
@Getter
@Deprecated
public class SignBestMerchant extends Entity<SignBestMerchantId>{

    /**
     * Never null on a record built by an argument constructor.
     */
    private MerchantId merchantId;
    private BestBasic bestBasic;
    private BestBusiness bestBusiness;
    private BestAccount bestAccount;
    private BestPersonal bestPersonal;
    private SignedStatus signedStatus;
    /**
     * Set by signedSuccess(String) and updateSigned, and reset to null by signMerchantMode.
     */
    private String subMerchant;
    private Long parentMerchant;
    private Integer payChannelId;
    /**
     * ISV_MODE comes only from acceptApply; the other mode changes set MERCHANT_MODE.
     */
    private SignMode signMode;
    /**
     * Most transitions reset this to STOCK; PERSONAL comes from acceptPersonal,
     * signedPersonalSuccess, or toAudtingStatus when called with PERSONAL.
     */
    private ApplicationType applicationType;
    /**
     * toAudtingStatus writes "3.0" here for PERSONAL applications; no other method in this class
     * changes it.
     */
    @Setter
    private String version;

    /**
     * Leaves every field null, including merchantId and the timestamp.
     */
    public SignBestMerchant() {
    }

    /**
     * Sets the id but leaves the timestamp, channel, mode, personal part and application type
     * null.
     */
    public SignBestMerchant(SignBestMerchantId id, MerchantId merchantId, BestBasic bestBasic, BestBusiness bestBusiness,
                            BestAccount bestAccount, SignedStatus signedStatus, String subMerchant, Long parentMerchant) {
        this.setId(id);
        this.setMerchantId(merchantId);
        this.bestBasic = bestBasic;
        this.bestBusiness = bestBusiness;
        this.bestAccount = bestAccount;
        this.signedStatus = signedStatus;
        this.subMerchant = subMerchant;
        this.parentMerchant = parentMerchant;
    }

    /**
     * Uses createtime for both values of the new Timestamp.
     */
    public SignBestMerchant(MerchantId merchantId, BestBasic bestBasic, BestBusiness bestBusiness,
                            BestAccount bestAccount, SignedStatus signedStatus, String subMerchant, Long parentMerchant, Date createtime) {
        this.setMerchantId(merchantId);
        this.bestBasic = bestBasic;
        this.bestBusiness = bestBusiness;
        this.bestAccount = bestAccount;
        this.signedStatus = signedStatus;
        this.subMerchant = subMerchant;
        this.parentMerchant = parentMerchant;
        this.setTimestamp(new Timestamp(createtime, createtime));
    }

    /**
     * Leaves the id and timestamp unset, so a transition called before one is assigned would
     * dereference a null timestamp.
     */
    public SignBestMerchant(MerchantId merchantId, BestBasic bestBasic, BestBusiness bestBusiness, BestAccount bestAccount,
                            SignedStatus signedStatus, String subMerchant, Long parentMerchant) {
        this.setMerchantId(merchantId);
        this.bestBasic = bestBasic;
        this.bestBusiness = bestBusiness;
        this.bestAccount = bestAccount;
        this.signedStatus = signedStatus;
        this.subMerchant = subMerchant;
        this.parentMerchant = parentMerchant;
    }

    /**
     * Sets every field except version.
     */
    public SignBestMerchant(SignBestMerchantId id, Timestamp timestamp, MerchantId merchantId, BestBasic bestBasic,
                            BestBusiness bestBusiness, BestAccount bestAccount, SignedStatus signedStatus, String subMerchant,
                            Long parentMerchant, Integer payChannelId, SignMode signMode, BestPersonal bestPersonal,
                            ApplicationType applicationType) {
        this.setId(id);
        this.setTimestamp(timestamp);
        this.setMerchantId(merchantId);
        this.bestBasic = bestBasic;
        this.bestBusiness = bestBusiness;
        this.bestAccount = bestAccount;
        this.signedStatus = signedStatus;
        this.subMerchant = subMerchant;
        this.parentMerchant = parentMerchant;
        this.payChannelId = payChannelId;
        this.signMode = signMode;
        this.bestPersonal = bestPersonal;
        this.applicationType = applicationType;
    }

    /**
     * Like the seven-argument form, but it also carries the personal part that acceptPersonal and
     * signedProd later write into.
     */
    public SignBestMerchant(MerchantId merchantId, BestBasic bestBasic, BestBusiness bestBusiness,
                            BestAccount bestAccount, BestPersonal bestPersonal, SignedStatus signedStatus, String subMerchant, Long parentMerchant) {
        this.setMerchantId(merchantId);
        this.bestBasic = bestBasic;
        this.bestBusiness = bestBusiness;
        this.bestAccount = bestAccount;
        this.bestPersonal = bestPersonal;
        this.signedStatus = signedStatus;
        this.subMerchant = subMerchant;
        this.parentMerchant = parentMerchant;
    }

    /**
     * Leaves the detail parts null and fixes applicationType to STOCK.
     */
    public SignBestMerchant(MerchantId merchantId, Timestamp timestamp, SignedStatus signedStatus){
        this.setMerchantId(merchantId);
        this.setTimestamp(timestamp);
        this.applicationType = ApplicationType.STOCK;
        this.signedStatus = signedStatus;
    }

    private void setMerchantId(MerchantId merchantId) {
        if (merchantId == null){
            throw new MerchantNotExistException();
        }
        this.merchantId = merchantId;
    }


    /**
     * 基本信息更新
     * @param newSignBestMerchant
     */
    public void update(SignBestMerchant newSignBestMerchant){
        // A null argument leaves the record and its timestamp unchanged. Status, mode, merchant
        // numbers and id are never copied, only the four detail parts.
        if (newSignBestMerchant != null){
            this.bestBasic = newSignBestMerchant.bestBasic;
            this.bestBusiness = newSignBestMerchant.bestBusiness;
            this.bestAccount = newSignBestMerchant.bestAccount;
            this.bestPersonal = newSignBestMerchant.bestPersonal;
            this.setTimestamp(this.getTimestamp().update());
        }
    }

    /**
     * 提交签约信息
     * @param old
     * @param operation
     * @param applicationType
     */
    public void submitSignedInfomation(SignBestMerchant old, boolean operation, ApplicationType applicationType){
        // When no record is stored, this new one becomes the record, starting at WAIT_REVIEW with
        // a fresh timestamp.
        if (old == null){
            this.init();
        }else {
            // true submits for review, which also accepts SIGNED. false only edits, and
            // checkCanUpdate rejects SIGNED. In both cases any other status throws.
            if (operation){
                old.toAudtingStatus(applicationType);
            }else {
                old.checkCanUpdate();
            }
            // Changes land on old, not on this, so old is the object the caller must keep. A
            // failed check throws first and leaves old's details as they were.
            old.update(this);
        }

    }

    /**
     * 签约信息填写完成，进入审核状态
     * @param applicationType
     */
    public void toAudtingStatus(ApplicationType applicationType){
        // For example, AUDITING or TP_AUDITING throws SignBestMerchantCannotChangeException before
        // the timestamp is touched.
        if (SignedStatus.NOT_SIGNED == this.signedStatus
                || SignedStatus.NOT_PASSED == this.signedStatus
                || SignedStatus.SIGNED == this.signedStatus
                || SignedStatus.WAIT_REVIEW == this.signedStatus){
            this.signedStatus = SignedStatus.AUDITING;
            this.applicationType = applicationType;
            // applicationType must not be null. PERSONAL sets MERCHANT_MODE and version "3.0";
            // STOCK keeps the current mode and version.
            if (applicationType.equals(ApplicationType.PERSONAL)){
                this.signMode = SignMode.MERCHANT_MODE;
                setVersion(SignBestMerchantConstant.MERCHANT_NUM_VERSION_3);
            }
        }else {
            throw new SignBestMerchantCannotChangeException();
        }
        this.setTimestamp(this.getTimestamp().update());
    }

    private void init(){
        // Used only for a record with no stored predecessor.
        this.signedStatus = SignedStatus.WAIT_REVIEW;
        this.setTimestamp(new Timestamp(new Date(), new Date()));
    }

    private void checkCanUpdate(){
        // Allows NOT_SIGNED, NOT_PASSED and WAIT_REVIEW. SIGNED is refused here even though
        // toAudtingStatus accepts it.
        if (!(SignedStatus.NOT_SIGNED == this.signedStatus
                || SignedStatus.NOT_PASSED == this.signedStatus
                || SignedStatus.WAIT_REVIEW == this.signedStatus)){
            throw new SignBestMerchantCannotChangeException();
        }
    }


    /**
     * 签约成功
     */
    public void signedSuccess(String subMerchant){
        // Sets the status to SIGNED whatever the current status is; no state check is made.
        this.subMerchant = subMerchant;
        this.signedStatus = SignedStatus.SIGNED;
        this.applicationType = ApplicationType.STOCK;
        this.setTimestamp(this.getTimestamp().update());
    }


    /**
     * Same as signedSuccess(String) except the signing status stays unchanged.
     */
    public void updateSigned(String subMerchant){
        this.subMerchant = subMerchant;
        this.applicationType = ApplicationType.STOCK;
        this.setTimestamp(this.getTimestamp().update());
    }

    public void signedSuccess(){
        this.signedStatus = SignedStatus.SIGNED;
        this.applicationType = ApplicationType.STOCK;
        this.setTimestamp(this.getTimestamp().update());
    }

    /**
     * 同意审核
     */
    public void acceptApply(Long parentMerchant){
        // Moves to TP_AUDITING under ISV_MODE with the given parent merchant.
        this.signedStatus = SignedStatus.TP_AUDITING;
        this.parentMerchant = parentMerchant;
        this.signMode = SignMode.ISV_MODE;
        this.applicationType = ApplicationType.STOCK;
        this.setTimestamp(this.getTimestamp().update());
    }

    /**
     * 同意进件审核
     */
    public void acceptApplyMerchant(){
        // Same target status as acceptApply, but in MERCHANT_MODE and with the parent merchant
        // left as it is.
        this.signedStatus = SignedStatus.TP_AUDITING;
        this.signMode = SignMode.MERCHANT_MODE;
        this.applicationType = ApplicationType.STOCK;
        this.setTimestamp(this.getTimestamp().update());
    }

    public void acceptPersonal(String operatorNo, Long parentMerchant){
        this.signedStatus = SignedStatus.TP_AUDITING;
        this.signMode = SignMode.MERCHANT_MODE;
        this.applicationType = ApplicationType.PERSONAL;
        this.parentMerchant = parentMerchant;
        // bestPersonal must be non-null here or this throws NullPointerException after the status
        // and mode have already changed.
        this.bestPersonal.setOperatorNo(operatorNo);
        this.setTimestamp(this.getTimestamp().update());
    }

    /**
     * 拒绝审核
     */
    public void rejectApply(){
        // NOT_PASSED is accepted again by both toAudtingStatus and checkCanUpdate, so a rejected
        // record can be resubmitted.
        this.signedStatus = SignedStatus.NOT_PASSED;
        this.setTimestamp(this.getTimestamp().update());
    }

    /**
     * 修改商户为商户模式
     */
    public void signMerchantMode(){
        // Clearing subMerchant leaves the record marked SIGNED with no sub-merchant number.
        this.signedStatus = SignedStatus.SIGNED;
        this.signMode = SignMode.MERCHANT_MODE;
        this.applicationType = ApplicationType.STOCK;
        this.subMerchant = null;
        this.setTimestamp(this.getTimestamp().update());
    }

    /**
     *个人版签约成功
     */
    public void signedPersonalSuccess(){
        // Unlike signedSuccess, this keeps applicationType at PERSONAL.
        this.signedStatus = SignedStatus.SIGNED;
        this.applicationType = ApplicationType.PERSONAL;
        this.setTimestamp(this.getTimestamp().update());
    }

    public void signedProd(String applyCode){
        // bestPersonal must be non-null. The status is not changed, only the application code and
        // timestamp.
        this.bestPersonal.setApplyCode(applyCode);
        this.setTimestamp(this.getTimestamp().update());
    }
}
