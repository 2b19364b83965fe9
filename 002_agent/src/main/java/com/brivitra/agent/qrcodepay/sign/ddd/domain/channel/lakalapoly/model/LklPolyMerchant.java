/*
 * Models one merchant's onboarding record with the third-party aggregated-payment channel as an
 * entity whose status moves through the SignStatus lifecycle. Constructors either rebuild a stored
 * record from a raw byte status code or build an id-less one from submitted data. submitInfo
 * merges a new submission into an existing record or initialises the new one. The remaining
 * mutators move the status after channel review, submission results, status polls or fee changes,
 * and most end by calling the inherited no-argument update().
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.model;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.exception.LklPolyMerchantCanNotChangeException;
import com.brivitra.dddbase.Entity;
import com.brivitra.dddbase.domain.shared.Timestamp;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * 拉卡拉进件信息
 */
public class LklPolyMerchant extends Entity<LklPolyMerchantId> {
    /**
     * 商户
     */
    private MerchantId merchantId;
    /**
     * 签约状态
     */
    private SignStatus signStatus;
    /**
     * 回调地址
     */
    private String callbackUrl;
    /**
     * 进件商户信息
     */
    private LklPolyMerchantInfo lklPolyMerchantInfo;
    /**
     * 结算信息
     */
    private SettleInfo settleInfo;
    /**
     * 签约图片
     */
    private QualificationPictureInfo qualificationPictureInfo;
    /**
     * 拉卡拉返回的状态描述
     */
    private String message;
    /**
     * 平台的渠道机构号
     */
    private Long isvId;
    /**
     * 平台的渠道机构号名称
     */
    private String isvName;
    /**
     * 拉卡拉返回的商编号
     */
    private String merchantNum;

    /**
     * Full rebuild: delegates to the seven-argument constructor for the id, status and submission
     * data, then fills in the channel's reply fields.
     */
    public LklPolyMerchant(LklPolyMerchantId id, MerchantId merchantId, Byte signStatus, String callbackUrl,
                           LklPolyMerchantInfo lklPolyMerchantInfo, SettleInfo settleInfo,
                           QualificationPictureInfo qualificationPictureInfo, String message, Long isvId, String isvName,
                           String merchantNum) {
        this(id, merchantId, signStatus, callbackUrl, lklPolyMerchantInfo, settleInfo,
                qualificationPictureInfo);
        this.message = message;
        this.isvId = isvId;
        this.isvName = isvName;
        this.merchantNum = merchantNum;
    }

    public LklPolyMerchant(LklPolyMerchantId id, MerchantId merchantId, Byte signStatus, String callbackUrl,
                           LklPolyMerchantInfo lklPolyMerchantInfo, SettleInfo settleInfo, QualificationPictureInfo qualificationPictureInfo) {
        this.setId(id);
        this.merchantId = merchantId;
        // An unknown or null code leaves signStatus null, which checkUpdateInfo later treats as
        // not editable.
        this.signStatus = SignStatus.getByValue(signStatus);
        this.callbackUrl = callbackUrl;
        this.lklPolyMerchantInfo = lklPolyMerchantInfo;
        this.settleInfo = settleInfo;
        this.qualificationPictureInfo = qualificationPictureInfo;
    }

    /**
     * Leaves the id unset, as for a submission not yet stored.
     */
    public LklPolyMerchant(MerchantId merchantId, Byte signStatus, String callbackUrl, LklPolyMerchantInfo
            lklPolyMerchantInfo, SettleInfo settleInfo, QualificationPictureInfo qualificationPictureInfo) {
        this.merchantId = merchantId;
        this.signStatus = SignStatus.getByValue(signStatus);
        this.callbackUrl = callbackUrl;
        this.lklPolyMerchantInfo = lklPolyMerchantInfo;
        this.settleInfo = settleInfo;
        this.qualificationPictureInfo = qualificationPictureInfo;
    }

    /**
     * 如果原记录不存在, 新增进件记录
     */
    public void init () {
        this.signStatus = SignStatus.NOT_OPENED;
        // Stamps the creation time as now; the second Timestamp argument is left null.
        this.setTimestamp(new Timestamp(new Date(), null));
    }

    /**
     * 修改为第三方审核中状态
     */
    public void toAuditingState() {
        this.signStatus = SignStatus.THIRD_AUDITING;
        this.update();
    }

    /**
     * 提交进件信息
     *
     * @param old 如果存在原记录, 则更新; 反之, 新增记录
     * @param lastStep 最后一步提交, 修改为第三方审核中状态
     */
    public void submitInfo(LklPolyMerchant old, boolean lastStep) {
        if (old != null) {
            // Must run before the copy so that a record in a locked status throws without being
            // changed.
            old.checkUpdateInfo();
            old.update(this);
            if (lastStep){
                old.toAuditingState();
            }
        } else {
            this.init();
        }
    }

    /**
     * 渠道拒绝进件信息
     */
    public void agentReject(String message) {
        this.signStatus = SignStatus.REFUSED;
        this.message = message;
        this.update();
    }

    /**
     * 更新已提交成功的进件信息
     */
    public void updateSubmitSuccess(String merchantNum, Long isvId, String isvName, String shopNo) {
        if (StringUtils.isNotBlank(shopNo)) {
            this.signStatus = SignStatus.APPROVED;
        } else {
            this.signStatus = SignStatus.THIRD_AUDITING;
        }

        this.isvId = isvId;
        this.isvName = isvName;
        this.merchantNum = merchantNum;
        this.update();
    }

    /**
     * 更新提交失败的进件信息
     */
    public void updateSubmitFail(String message) {
        this.signStatus = SignStatus.REFUSED;
        this.message = message;
        this.update();
    }

    /**
     * 审核成功
     */
    public void auditSuccess() {
        this.signStatus = SignStatus.APPROVED;
        this.update();
    }

    /**
     * 审核失败
     */
    public void auditFail(String message) {
        this.signStatus = SignStatus.REFUSED;
        this.message = message;
        this.update();
    }

    /**
     * 验证信息是否可以修改
     */
    private void checkUpdateInfo() {
        if (!(SignStatus.NOT_OPENED == this.signStatus
                || SignStatus.AGENT_AUDITING == this.signStatus
                || SignStatus.REFUSED == this.signStatus) ) {
            throw new LklPolyMerchantCanNotChangeException();
        }
    }

    /**
     * 更新进件信息
     * 更新以下信息: merchantId, callbackUrl, lklPolyMerchantInfo,  settleInfo, qualificationPictureInfo
     */
    public void update(LklPolyMerchant lklPolyMerchant) {
        if (lklPolyMerchant != null) {
            this.merchantId = lklPolyMerchant.getMerchantId();
            this.callbackUrl = lklPolyMerchant.getCallbackUrl();
            this.lklPolyMerchantInfo = lklPolyMerchant.getLklPolyMerchantInfo();
            this.settleInfo = lklPolyMerchant.getSettleInfo();
            this.qualificationPictureInfo = lklPolyMerchant.getQualificationPictureInfo();
            this.update();
        }
    }

    /**
     * 刷新进件状态
     */
    public void refreshInfo(String status, String message) {
        // Maps the channel's status code: "1" to THIRD_AUDITING, "2" to APPROVED, "3" to REFUSED.
        // Any other code throws IllegalStateException before status or message change, and a null
        // status throws NullPointerException from the string switch.
        switch (status) {
            case "1":
                this.signStatus = SignStatus.THIRD_AUDITING;
                break;
            case "2":
                this.signStatus = SignStatus.APPROVED;
                break;
            case "3":
                this.signStatus = SignStatus.REFUSED;
                break;
            default:
               throw new IllegalStateException();
        }
        this.message = message;
        this.update();
    }

    /**
     * 签约状态
     */
    public enum SignStatus {

        NOT_OPENED   ("未开通", (byte)0),
        AGENT_AUDITING    ("待运渠审核",  (byte)1),
        AUDITING   ("待服务商审核", (byte)2),
        THIRD_AUDITING   ("第三方审核中", (byte)3),
        APPROVED    ("已签约",  (byte)4),
        REFUSED    ("签约失败",  (byte)5);


        /**
         * Display label, separate from the enum constant's own name().
         */
        public final String name;
        public final Byte code;
        SignStatus(String name, Byte code) {
            this.code = code;
            this.name = name;
        }

        /**
         * Linear scan over the six constants; it returns null for a null or unmatched code, for
         * example (byte) 6.
         */
        public static SignStatus getByValue(Byte code) {
            for (SignStatus s : SignStatus.values()) {
                if (s.code.equals(code)) {
                    return s;
                }
            }
            return null;
        }
    }

    /**
     * 更新渠道商户的通道费率
     */
    public void updateFee(BigDecimal wechatPayFee, BigDecimal alipayWalletFee, BigDecimal unionpayWalletFee, String imgAgreement) {
        this.signStatus = SignStatus.THIRD_AUDITING;

        this.settleInfo.setWechatPayFee(wechatPayFee);
        this.settleInfo.setAlipayWalletFee(alipayWalletFee);
        this.settleInfo.setUnionpayWalletFee(unionpayWalletFee);

        if (StringUtils.isNotBlank(imgAgreement)) {
            this.qualificationPictureInfo.setImgAgreement(imgAgreement);
        }

        this.update();
    }

    public MerchantId getMerchantId() {
        return merchantId;
    }

    public SignStatus getSignStatus() {
        return signStatus;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public LklPolyMerchantInfo getLklPolyMerchantInfo() {
        return lklPolyMerchantInfo;
    }

    public SettleInfo getSettleInfo() {
        return settleInfo;
    }

    public QualificationPictureInfo getQualificationPictureInfo() {
        return qualificationPictureInfo;
    }

    public String getMessage() {
        return message;
    }

    public Long getIsvId() {
        return isvId;
    }

    public String getIsvName() {
        return isvName;
    }

    public String getMerchantNum() {
        return merchantNum;
    }
}
