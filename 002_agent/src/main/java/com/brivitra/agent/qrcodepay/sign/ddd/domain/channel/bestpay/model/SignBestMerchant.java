/*
 * Holds one merchant's signing record for the channel and moves its signing status through the
 * application steps: submission, audit, acceptance or rejection, and success. The constructors
 * build records for new applications, for reloads from storage and for partial payloads. Every
 * constructor with parameters routes the merchant id through setMerchantId, which rejects null.
 * submitSignedInfomation is called on a freshly built record, with the stored record passed as
 * old, and copies its payload into that record. Most transition methods call
 * getTimestamp().update(), so the record must already carry a timestamp before they run.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.exception.SignBestMerchantCannotChangeException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.PayChannelConstant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.SignedStatus;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.exception.MerchantNotExistException;
import com.brivitra.dddbase.Entity;
import com.brivitra.dddbase.domain.shared.Timestamp;
import lombok.Getter;
import lombok.NoArgsConstructor;

import java.util.Date;
import java.util.Objects;

/**
 * 翼支付
 *
 */
@Getter
@NoArgsConstructor
public class SignBestMerchant extends Entity<SignBestMerchantId> {

    /**
     * 商户id
     */
    private MerchantId merchantId;

    /**
     * 基本入驻参数
     */
    private BestBasic bestBasic;

    /**
     * 商户入住行业
     */
    private BestBusiness bestBusiness;

    /**
     * 账户信息
     */
    private BestAccount bestAccount;

    /**
     * 个人入驻参数
     */
    private BestPersonal bestPersonal;

    /**
     * 签约状态
     */
    private SignedStatus signedStatus;

    /**
     * 协议商户编码
     */
    private String subMerchant;

    /**
     * 待审核协议商户编码
     */
    private String subMerchantUnaudited;

    /**
     *  主商户商户id
     */
    private Long parentMerchant;

    /**
     * 支付通道id
     */
    private Integer payChannelId;

    /**
     * 签约模式
     */
    private SignMode signMode;

    /**
     * 签约类型
     */
    private ApplicationType applicationType;

    /**
     * v2.0 商户签约版本
     */
    private String version;

    /**
     * This is the only way to change version after construction, since the class otherwise exposes
     * only Lombok getters; toAudtingStatus uses it for personal applications.
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Sets no id, timestamp, channel id or sign mode, so those stay null; a later transition
     * method would fail on the null timestamp.
     */
    public SignBestMerchant(MerchantId merchantId, BestBasic bestBasic, BestBusiness bestBusiness, BestAccount bestAccount, SignedStatus signedStatus, String subMerchant, Long parentMerchant) {
        this.setMerchantId(merchantId);
        this.bestBasic = bestBasic;
        this.bestBusiness = bestBusiness;
        this.bestAccount = bestAccount;
        this.signedStatus = signedStatus;
        this.subMerchant = subMerchant;
        this.parentMerchant = parentMerchant;
    }

    /**
     * Same as the previous constructor but also carries the personal parameters that
     * acceptPersonal and signedProd later write into.
     */
    public SignBestMerchant(MerchantId merchantId,BestBasic bestBasic,BestBusiness bestBusiness,BestAccount bestAccount,BestPersonal bestPersonal, SignedStatus signedStatus, String subMerchant, Long parentMerchant) {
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
     * Carries only a login number inside a new BestPersonal and the unaudited sub-merchant code;
     * signing status, timestamp and the other parameter groups stay null.
     */
    public SignBestMerchant(MerchantId merchantId, String loginNo, String subMerchantUnaudited) {
        this.setMerchantId(merchantId);
        this.bestPersonal = new BestPersonal(loginNo);
        this.subMerchantUnaudited = subMerchantUnaudited;
    }

    /**
     * Starting record for a merchant: the channel is fixed to PayChannelConstant.BEST_PAY, the
     * status to NOT_SIGNED, and the version and mode to "2.0" and ISV.
     */
    public SignBestMerchant(SignBestMerchantId SignBestMerchantId,MerchantId merchantId, Long parentMerchant, Timestamp timestamp) {
        this.setId(SignBestMerchantId);
        this.setMerchantId(merchantId);
        this.setTimestamp(timestamp);
        this.payChannelId = PayChannelConstant.BEST_PAY;
        this.signedStatus = SignedStatus.NOT_SIGNED;
        this.version = "2.0"; this.signMode = SignMode.ISV_MODE;
        this.parentMerchant = parentMerchant;
    }


    /**
     * Restores a stored record field by field; version is the one field not taken, so it stays
     * null unless setVersion is called afterwards.
     */
    public SignBestMerchant(SignBestMerchantId id, Timestamp timestamp, MerchantId merchantId, BestBasic bestBasic, BestBusiness bestBusiness, BestAccount bestAccount, SignedStatus signedStatus, String subMerchant, Long parentMerchant, Integer payChannelId, SignMode signMode, BestPersonal bestPersonal, ApplicationType applicationType, String subMerchantUnaudited) {
        this.setId(id);;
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
        this.subMerchantUnaudited = subMerchantUnaudited;
    }

    /**
     * Like the constructor without an id, this one leaves the timestamp null.
     */
    public SignBestMerchant(SignBestMerchantId id, MerchantId merchantId, BestBasic bestBasic, BestBusiness bestBusiness, BestAccount bestAccount, SignedStatus signedStatus, String subMerchant, Long parentMerchant) {
        this.setId(id);
        this.setMerchantId(merchantId);
        this.bestBasic = bestBasic;
        this.bestBusiness = bestBusiness;
        this.bestAccount = bestAccount;
        this.signedStatus = signedStatus;
        this.subMerchant = subMerchant;
        this.parentMerchant = parentMerchant;
    }


    public SignBestMerchant(MerchantId merchantId, BestBasic bestBasic, BestBusiness bestBusiness, BestAccount bestAccount, SignedStatus signedStatus, String subMerchant, Long parentMerchant, Date createtime) {
        this.setMerchantId(merchantId);
        this.bestBasic = bestBasic;
        this.bestBusiness = bestBusiness;
        this.bestAccount = bestAccount;
        this.signedStatus = signedStatus;
        this.subMerchant = subMerchant;
        this.parentMerchant = parentMerchant;
        // The single creation date is passed as both Timestamp arguments.
        this.setTimestamp(new Timestamp(createtime,createtime));
    }

    /**
     * Status-only record whose application type is forced to STOCK.
     */
    public SignBestMerchant(MerchantId merchantId, Timestamp timestamp, SignedStatus signedStatus) {
        this.setMerchantId(merchantId);
        this.setTimestamp(timestamp);
        this.applicationType = ApplicationType.STOCK;
        this.signedStatus = signedStatus;
    }

    /**
     * Private so the null check cannot be skipped; a null id throws MerchantNotExistException
     * before any other field is set.
     */
    private void setMerchantId(MerchantId merchantId) {
        if (merchantId == null) {
            throw new MerchantNotExistException();
        }
        this.merchantId = merchantId;

    }

    /**
     * Copies only the submitted payload (the four parameter groups and the unaudited code);
     * status, sub-merchant, parent, mode and type are kept. A null argument changes nothing, and a
     * record without a timestamp would throw here.
     */
    public void update(SignBestMerchant newSignBestMerchant) {

        if (newSignBestMerchant != null) {
            this.bestBasic = newSignBestMerchant.bestBasic;
            this.bestBusiness = newSignBestMerchant.bestBusiness;
            this.bestAccount = newSignBestMerchant.bestAccount;
            this.bestPersonal = newSignBestMerchant.bestPersonal;
            this.subMerchantUnaudited = newSignBestMerchant.subMerchantUnaudited;
            this.setTimestamp(this.getTimestamp().update());
        }

    }

    /**
     * 新增提交资料
     *
     * @param old |
     */
    public void submitSignedInfomation(SignBestMerchant old, boolean lastStep, ApplicationType applicationType) {
        // With no stored record, this new record becomes the application itself and starts in
        // WAIT_REVIEW.
        if (old == null) {
            this.init();
        } else {
            // The status step runs before the copy, so a rejected edit throws and leaves old
            // unchanged. On the last step, old moves to AUDITING whatever its current status; on
            // earlier steps, it must be in an editable status.
            if (lastStep) {
                old.toAudtingStatus(applicationType);
            } else {
                old.checkCanUpdate();
            }
            // The new record's payload replaces the stored one's, so the caller keeps working with
            // old.
            old.update(this);
        }
    }

    /**
     * 状态转变为 审核中
     */
    public void toAudtingStatus(ApplicationType applicationType) {
        // A null applicationType is stored here but then throws NullPointerException on the equals
        // call below.
        this.signedStatus = SignedStatus.AUDITING;
        this.applicationType = applicationType;
        // Only PERSONAL switches to merchant mode and version "3.0"; other types keep the existing
        // mode and version.
        if (applicationType.equals(ApplicationType.PERSONAL)) {
            this.signMode = SignMode.MERCHANT_MODE;
            this.setVersion("3.0");
        }
        // Some constructors leave the timestamp null, so a fresh one is created instead of calling
        // update on null.
        if (Objects.equals(this.getTimestamp(), null)) {
            this.setTimestamp(new Timestamp());
        } else {
            this.setTimestamp(this.getTimestamp().update());
        }
    }

    /**
     * WAIT_REVIEW is one of the statuses checkCanUpdate accepts, so a first submission can still
     * be edited by later steps.
     */
    private void init() {
        this.signedStatus = SignedStatus.WAIT_REVIEW;
        this.setTimestamp(new Timestamp(new Date(),new Date()));
    }


    /**
     * 判断是否满足修改条件
     */
    private void checkCanUpdate() {
        // Editable only in NOT_SIGNED, NOT_PASSED or WAIT_REVIEW; for example, a record in
        // AUDITING, TP_AUDITING or SIGNED throws SignBestMerchantCannotChangeException.
        if (!(SignedStatus.NOT_SIGNED == signedStatus || SignedStatus.NOT_PASSED == signedStatus || SignedStatus.WAIT_REVIEW == signedStatus)) {
            throw new SignBestMerchantCannotChangeException();
        }
    }

    /**
     * 签约成功
     *
     * @param subMerchant |
     */
    public void signedSuccess(String subMerchant) {
        // Records the sub-merchant code returned on success and resets the application type to
        // STOCK.
        this.subMerchant = subMerchant;
        this.signedStatus = SignedStatus.SIGNED;
        this.applicationType = ApplicationType.STOCK;
        this.setTimestamp(this.getTimestamp().update());
    }

    /**
     * 修改翼支付商户号
     * @param subMerchant
     */
    public void updateSigned(String subMerchant){
        // Replaces the sub-merchant code without touching the signing status.
        this.subMerchant = subMerchant;
        this.applicationType = ApplicationType.STOCK;
        this.setTimestamp(this.getTimestamp().update());
    }

    /**
     * isv 签约成功
     */
    public void signedSuccess() {
        // Unlike the overload with a code, this keeps the current sub-merchant value.
        this.signedStatus = SignedStatus.SIGNED;
        this.applicationType = ApplicationType.STOCK;
        this.setTimestamp(this.getTimestamp().update());
    }


    /**
     * 同意入驻 isv模式
     */
    public void acceptApply(Long parentMerchant) {
        // TP_AUDITING follows acceptance; the caller supplies the parent merchant under which the
        // record is signed in ISV mode.
        this.signedStatus = SignedStatus.TP_AUDITING;
        this.parentMerchant = parentMerchant;
        this.signMode = SignMode.ISV_MODE;
        this.applicationType = ApplicationType.STOCK;
        this.setTimestamp(this.getTimestamp().update());
    }

    /**
     * 同意入住 商户模式
     */
    public void acceptApplyMerchant() {
        // Same acceptance step as acceptApply, but in merchant mode, and the parent merchant is
        // left as it was.
        this.signedStatus = SignedStatus.TP_AUDITING;
        this.signMode = SignMode.MERCHANT_MODE;
        this.applicationType = ApplicationType.STOCK;
        this.setTimestamp(this.getTimestamp().update());
    }

    /**
     * 同意入驻
     * @param operatorNo
     */
    public void acceptPersonal(String operatorNo,Long parentMerchant){
        // The personal route keeps PERSONAL as the application type instead of resetting it to
        // STOCK.
        this.signedStatus = SignedStatus.TP_AUDITING;
        this.signMode = SignMode.MERCHANT_MODE;
        this.applicationType = ApplicationType.PERSONAL;
        this.parentMerchant = parentMerchant;
        // Needs bestPersonal to be present, as constructors without personal parameters leave it
        // null and this line would throw.
        this.bestPersonal.setOperatorNo(operatorNo);
        this.setTimestamp(this.getTimestamp().update());
    }


    /**
     * 拒绝进驻
     */
    public void rejectApply() {
        // NOT_PASSED is editable under checkCanUpdate, so a rejected merchant can submit again.
        this.signedStatus = SignedStatus.NOT_PASSED;
        this.setTimestamp(this.getTimestamp().update());
    }

    /**
     * 签约成功 商户模式
     */
    public void signMerchantMode() {
        this.signedStatus = SignedStatus.SIGNED;
        this.signMode = SignMode.MERCHANT_MODE;
        this.applicationType = ApplicationType.STOCK;
        // Merchant mode keeps no sub-merchant code, so any earlier value is cleared.
        this.subMerchant = null;
        this.setTimestamp(this.getTimestamp().update());
    }

    /**
     * 个人签约成功
     */
    public void signedPersonalSuccess(){
        // Unlike the other success methods, this keeps PERSONAL instead of resetting the type to
        // STOCK.
        this.signedStatus = SignedStatus.SIGNED;
        this.applicationType = ApplicationType.PERSONAL;
        this.setTimestamp(this.getTimestamp().update());
    }

    /**
     * 设置电子商务业务受理申请编码
     *
     * @param applyCode
     */
    public void signedProd(String applyCode) {
        // Like acceptPersonal, this throws if the record was built without personal parameters.
        this.bestPersonal.setApplyCode(applyCode);
        this.setTimestamp(this.getTimestamp().update());
    }


}
