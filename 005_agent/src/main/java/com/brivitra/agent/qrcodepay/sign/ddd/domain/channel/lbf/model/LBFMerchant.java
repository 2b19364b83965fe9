/*
 * Models a merchant's signing application for one payment channel as an entity whose signStatus
 * moves through a fixed sequence of review steps. Each mutator checks the current status, writes
 * its new data, stamps updateTime and sets the next status, or throws
 * LBFMerchantSignStatusNotSupportException when called from any other status. A typical run is
 * update to WAIT_REVIEW, then submitToService to AUDITING, then submitToLbf to TP_AUDITING, then
 * pass to SIGNED. The reject method sends AUDITING, TP_AUDITING or NOT_PASSED back to NOT_PASSED.
 * LBFMerchantRepository persists the four info parts flattened into one row.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.model;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.SignedStatus;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.exception.LBFMerchantSignStatusNotSupportException;
import com.brivitra.dddbase.Entity;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 乐百分签约商户.
 *
 */
@Deprecated
public class LBFMerchant extends Entity<LBFMerchantId> {

    private static final Logger log = LoggerFactory.getLogger(LBFMerchant.class);

    //商户ID
    private MerchantId merchantId;
    /**
     * Set only by pass, together with merchantNumberTime, once the application reaches SIGNED.
     */
    private String installmentNumber;
    private Date merchantNumberTime;
    private Date applicationTime;
    private Integer payChannelId;
    /**
     * Stored by submitToLbf; the repository can later find this merchant by it through
     * fromRequestId, which returns null unless exactly one row matches.
     */
    private String requestId;
    private SignedStatus signStatus;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * Not a constructor parameter, so it stays null until the first successful status change sets
     * it, including on entities rebuilt by the repository.
     */
    private Date updateTime;
    private Long creator;
    /**
     * Written only by reject and kept afterwards; later transitions do not clear it.
     */
    private String rejectReason;
    /**
     * Written only by submitToLbf, alongside requestId.
     */
    private String schedule;


    public BasicInfo basicInfo;
    private BusinessInfo businessInfo;
    private AccountInfo accountInfo;
    private ImgQualificationInfo imgQualificationInfo;

    /**
     * Takes no id and no updateTime; the repository assigns the id with setId after saving or
     * after rebuilding from a row.
     */
    public LBFMerchant(MerchantId merchantId, String installmentNumber, Date merchantNumberTime, Date applicationTime,
                       Integer payChannelId, String requestId, SignedStatus signStatus, Date createTime, Long creator,
                       String rejectReason, String schedule, BasicInfo basicInfo, BusinessInfo businessInfo,
                       AccountInfo accountInfo, ImgQualificationInfo imgQualificationInfo) {
        this.merchantId = merchantId;
        this.installmentNumber = installmentNumber;
        this.merchantNumberTime = merchantNumberTime;
        this.applicationTime = applicationTime;
        this.payChannelId = payChannelId;
        this.requestId = requestId;
        this.signStatus = signStatus;
        this.createTime = createTime;
        this.creator = creator;
        this.rejectReason = rejectReason;
        this.schedule = schedule;
        this.basicInfo = basicInfo;
        this.businessInfo = businessInfo;
        this.accountInfo = accountInfo;
        this.imgQualificationInfo = imgQualificationInfo;
    }

    /**
     * 商户更新
     * @param basicInfo 基本信息
     * @param businessInfo 经营信息
     * @param accountInfo 账户信息
     * @param imgQualificationInfo 图片资质
     */
    public void update(BasicInfo basicInfo, BusinessInfo businessInfo, AccountInfo accountInfo,
                            ImgQualificationInfo imgQualificationInfo) {
        //状态变更为待审核
        if (!SignedStatus.NOT_SIGNED.equals(this.getSignStatus())
                && !SignedStatus.WAIT_REVIEW.equals(this.getSignStatus())
                && !SignedStatus.NOT_PASSED.equals(this.getSignStatus())) {
            // Reached from any status other than NOT_SIGNED, WAIT_REVIEW and NOT_PASSED, and also
            // when signStatus is null, because the equals calls are made on the constants. Unlike
            // the other transitions, this one does not log first.
            throw new LBFMerchantSignStatusNotSupportException();
        }
        // All four parts are replaced together, so passing null for one clears it, and the
        // repository then skips copying that part.
        this.basicInfo = basicInfo;
        this.businessInfo = businessInfo;
        this.accountInfo = accountInfo;
        this.imgQualificationInfo = imgQualificationInfo;
        this.updateTime = new Date();
        // Edits always send the application back to WAIT_REVIEW, so a rejected (NOT_PASSED)
        // merchant that is edited must go through submitToService again before submitToLbf.
        this.signStatus = SignedStatus.WAIT_REVIEW;
    }

    /**
     * 乐百分商户提交服务商
     */
    public void submitToService() {
        //修改状态
        if (SignedStatus.WAIT_REVIEW.equals(this.getSignStatus())
                || SignedStatus.NOT_PASSED.equals(this.getSignStatus())) {
            this.updateTime = new Date();
            // Only WAIT_REVIEW or NOT_PASSED may enter AUDITING; for example, a merchant already
            // in AUDITING that is submitted twice throws on the second call.
            this.signStatus = SignedStatus.AUDITING;
        } else {
            log.info("乐百分提交服务商审核时状态不对，当前状态："+ this.getSignStatus());
            throw new LBFMerchantSignStatusNotSupportException();
        }
    }

    /**
     * 乐百分商户服务商驳回审核
     */
    public void reject(String rejectReason) {
        //修改信息
        if (SignedStatus.AUDITING.equals(this.getSignStatus())
                || SignedStatus.TP_AUDITING.equals(this.getSignStatus())
                || SignedStatus.NOT_PASSED.equals(this.getSignStatus())) {
            this.updateTime = new Date();
            this.rejectReason = rejectReason;
            // NOT_PASSED is accepted as a source too, so rejecting an already rejected merchant
            // just replaces the reason and the timestamp.
            this.signStatus = SignedStatus.NOT_PASSED;
        } else {
            log.info("乐百分服务商驳回审核时状态不对，当前状态："+ this.getSignStatus());
            throw new LBFMerchantSignStatusNotSupportException();
        }
    }

    /**
     * 提交乐百分审核
     */
    public void submitToLbf(String requestId, String schedule) {
        if (SignedStatus.AUDITING.equals(this.getSignStatus())
                || SignedStatus.NOT_PASSED.equals(this.getSignStatus())) {
            this.updateTime = new Date();
            // NOT_PASSED is allowed here, so a rejected merchant can be resubmitted straight to
            // TP_AUDITING without an edit.
            this.requestId = requestId;
            this.schedule = schedule;
            this.signStatus = SignedStatus.TP_AUDITING;
        } else {
            log.info("提交乐百分审核时状态不对，当前状态："+ this.getSignStatus());
            throw new LBFMerchantSignStatusNotSupportException();
        }
    }

    /**
     * 乐百分通过审核
     */
    public void pass(String installmentNumber, Date merchantNumberTime) {
        //状态为审核通过
        if (SignedStatus.TP_AUDITING.equals(this.getSignStatus())) {
            this.updateTime = new Date();
            // TP_AUDITING is the only status from which SIGNED can be reached, and SIGNED has no
            // outgoing transition in this class, so every mutator throws afterwards.
            this.signStatus = SignedStatus.SIGNED;
            this.installmentNumber = installmentNumber;
            this.merchantNumberTime = merchantNumberTime;
        } else {
            log.info("乐百分签约通过时状态不对，当前状态："+ this.getSignStatus());
            throw new LBFMerchantSignStatusNotSupportException();
        }
    }


    public MerchantId getMerchantId() {
        return merchantId;
    }

    public String getInstallmentNumber() {
        return installmentNumber;
    }

    public Date getMerchantNumberTime() {
        return merchantNumberTime;
    }

    public Date getApplicationTime() {
        return applicationTime;
    }

    public Integer getPayChannelId() {
        return payChannelId;
    }

    public String getRequestId() {
        return requestId;
    }

    public SignedStatus getSignStatus() {
        return signStatus;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public Long getCreator() {
        return creator;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getSchedule() {
        return schedule;
    }

    public BasicInfo getBasicInfo() {
        return basicInfo;
    }

    public BusinessInfo getBusinessInfo() {
        return businessInfo;
    }

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public ImgQualificationInfo getImgQualificationInfo() {
        return imgQualificationInfo;
    }
}
