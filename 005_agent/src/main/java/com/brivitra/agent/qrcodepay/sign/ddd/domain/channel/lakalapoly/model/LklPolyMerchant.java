/*
 * Entity that holds one merchant's signing record for this channel and moves it through the
 * SignStatus states. Signing starts in submitInfo: either a new record is put into AGENT_AUDITING,
 * or a stored record is checked for editability, overwritten with the submitted data and, on the
 * last step, moved to AUDITING. The later outcomes (channel rejection, submission success or
 * failure, back-office audit, status refresh, fee change) each set a status, sometimes a message
 * or service-provider fields, and then call the inherited update(). SettleInfo and
 * QualificationPictureInfo are held by reference and edited in place by updateFee.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.model;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.exception.LklPolyMerchantCanNotChangeException;
import com.brivitra.dddbase.Entity;
import com.brivitra.dddbase.domain.shared.Timestamp;
import lombok.Getter;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * 拉卡拉聚合商户记录信息
 *
 */
@Deprecated
@Getter
public class LklPolyMerchant extends Entity<LklPolyMerchantId> {

    /**
     * 商户ID
     */
    private MerchantId merchantId;

    /**
     * 服务商ID
     */
    private Long isvId;

    /**
     * 服务商名称
     */
    private String isvName;

    /**
     * 服务商商户号
     */
    private String merchantNum;

    /**
     * 签约状态
     */
    private SignStatus signStatus;

    /**
     * 回调地址
     */
    private String callbackUrl;

    /**
     * 拉卡拉聚合商户信息
     */
    private LklPolyMerchantInfo lklPolyMerchantInfo;

    /**
     * 签约结算费率
     */
    private SettleInfo settleInfo;

    /**
     * 签约资质照片信息
     */
    private QualificationPictureInfo qualificationPictureInfo;

    /**
     * 拒绝或失败原因
     */
    private String message;

    /**
     * Delegates to the seven-argument constructor and then fills the message and service-provider
     * fields, so it can rebuild a complete stored record.
     */
    public LklPolyMerchant(LklPolyMerchantId id, MerchantId merchantId, Byte signStatus, String callbackUrl,
                           LklPolyMerchantInfo lklPolyMerchantInfo, SettleInfo settleInfo,
                           QualificationPictureInfo qualificationPictureInfo,String message,Long isvId,String isvName,String merchantNum) {
        this(id, merchantId, signStatus, callbackUrl, lklPolyMerchantInfo, settleInfo, qualificationPictureInfo);
        this.message = message;
        this.isvId = isvId;
        this.isvName = isvName;
        this.merchantNum = merchantNum;
    }

    public LklPolyMerchant(LklPolyMerchantId id, MerchantId merchantId, Byte signStatus, String callbackUrl,
                           LklPolyMerchantInfo lklPolyMerchantInfo, SettleInfo settleInfo,
                           QualificationPictureInfo qualificationPictureInfo) {
        this.setId(id);
        this.merchantId = merchantId;
        // getByValue returns null for a null or unknown byte, so signStatus may be null; such a
        // record then fails checkUpdateInfo.
        this.signStatus = SignStatus.getByValue(signStatus);
        this.callbackUrl = callbackUrl;
        this.lklPolyMerchantInfo = lklPolyMerchantInfo;
        this.settleInfo = settleInfo;
        this.qualificationPictureInfo = qualificationPictureInfo;
    }

    /**
     * Unlike the constructors above, it never calls setId, so the id stays at whatever Entity
     * leaves it.
     */
    public LklPolyMerchant(MerchantId merchantId, Byte signStatus, String callbackUrl,
                           LklPolyMerchantInfo lklPolyMerchantInfo, SettleInfo settleInfo,
                           QualificationPictureInfo qualificationPictureInfo) {
        this.merchantId = merchantId;
        this.signStatus = SignStatus.getByValue(signStatus);
        this.callbackUrl = callbackUrl;
        this.lklPolyMerchantInfo = lklPolyMerchantInfo;
        this.settleInfo = settleInfo;
        this.qualificationPictureInfo = qualificationPictureInfo;
    }

    /**
     * 初始化状态
     */
    public void init(){
        // Overrides any status byte given to the constructor; the Timestamp is built from the
        // current date and null as its second argument.
        this.signStatus = SignStatus.AGENT_AUDITING;
        this.setTimestamp(new Timestamp(new Date(), null));
    }

    public void toAuditingState(){
        this.signStatus = SignStatus.AUDITING;
        this.update();
    }

    /**
     * Here this is the freshly submitted data and the argument is the stored record. The check
     * runs before copying, so a locked record throws without being changed. The copy leaves
     * status, message and service-provider fields untouched. When the stored record is null, this
     * object itself becomes the new record via init.
     */
    public void submitInfo(LklPolyMerchant lklPolyMerchant, boolean isSubmitLastStep){
        if (lklPolyMerchant != null){
            //检查是否能更新信息
            lklPolyMerchant.checkUpdateInfo();
            lklPolyMerchant.update(this);
            // 检查是否符合调用第三方条件
            if (isSubmitLastStep){
                lklPolyMerchant.toAuditingState();
            }
        }else {
            this.init();
        }
    }

    /**
     * 运渠拒绝
     */
    public void agentReject(String message) {
        this.signStatus = SignStatus.REFUSED;
        this.message = message;
        this.update();
    }

    /**
     * 运渠同意,提交成功
     */
    public void updateSubmitSuccess(String merchantNum, Long isvId, String isvName,String shopNo) {
        // StringUtils.isNotBlank treats null, "" and whitespace-only values as blank, so for
        // example shopNo " " leads to THIRD_AUDITING and "S01" leads to APPROVED. The
        // service-provider fields are overwritten even when the new values are null.
        if(StringUtils.isNotBlank(shopNo)){
            this.signStatus = SignStatus.APPROVED;
        }else{
            this.signStatus = SignStatus.THIRD_AUDITING;
        }

        this.isvId = isvId;
        this.isvName = isvName;
        this.merchantNum = merchantNum;

        this.update();
    }

    /**
     * 运渠同意,提交失败
     */
    public void updateSubmitFail(String message) {
        this.signStatus = SignStatus.REFUSED;
        this.message = message;
        this.update();
    }

    /**
     * 后台审核开通 success
     */
    public void auditSuccess() {
        this.signStatus = SignStatus.APPROVED;
        this.update();
    }

    /**
     * 后台审核开通 fail
     */
    public void auditFail(String message) {
        this.signStatus = SignStatus.REFUSED;
        this.message = message;
        this.update();
    }

    /**
     * 检查能否更新信息
     */
    private void checkUpdateInfo(){
        // Editing is allowed only in NOT_OPENED, AGENT_AUDITING or REFUSED; AUDITING,
        // THIRD_AUDITING, APPROVED and a null status all throw.
        if (!(SignStatus.NOT_OPENED == this.signStatus ||
                SignStatus.AGENT_AUDITING == this.signStatus ||
                SignStatus.REFUSED == this.signStatus)){
            throw new LklPolyMerchantCanNotChangeException();
        }
    }

    /**
     * 更新实体属性
     *
     * @param lklPolyMerchant 新对象
     */
    public void update(LklPolyMerchant lklPolyMerchant){
        // A null argument does nothing, and update() is not called.
        if( lklPolyMerchant != null ){
            this.merchantId = lklPolyMerchant.getMerchantId();
            this.callbackUrl = lklPolyMerchant.getCallbackUrl();
            this.lklPolyMerchantInfo = lklPolyMerchant.getLklPolyMerchantInfo();
            this.settleInfo = lklPolyMerchant.getSettleInfo();
            this.qualificationPictureInfo = lklPolyMerchant.getQualificationPictureInfo();
            this.update();
        }
    }

    /**
     * 更新状态
     * @param status 状态
     * @param message 提示信息
     */
    public void refreshInfo(String status, String message){
        // A null status makes the String switch throw NullPointerException. For example, "2" gives
        // APPROVED, while "4" throws IllegalStateException before the status or message is
        // changed.
        switch (status){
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
     * 修改商户费率
     * @param wechatPayFee 微信费率
     * @param alipayWalletFee 支付宝费率
     * @param unionpayWalletFee 银联费率
     */
    public void updateFee(BigDecimal wechatPayFee, BigDecimal alipayWalletFee, BigDecimal unionpayWalletFee, String imgAgreement){
        // Applies THIRD_AUDITING unconditionally and edits the shared SettleInfo in place, so
        // settleInfo must be non-null. A blank imgAgreement keeps the existing agreement picture.
        this.signStatus = SignStatus.THIRD_AUDITING;
        this.settleInfo.setWechatPayFee(wechatPayFee);
        this.settleInfo.setAlipayWalletFee(alipayWalletFee);
        this.settleInfo.setUnionpayWalletFee(unionpayWalletFee);
        if (StringUtils.isNotBlank(imgAgreement)){
            this.qualificationPictureInfo.setImgAgreement(imgAgreement);
        }
        this.update();
    }

    /**
     * 拉卡拉聚合签约调用状态
     */
    public enum SignStatus {
        /**
         * These byte codes are what the constructors pass to getByValue, for example (byte)4
         * resolves to APPROVED.
         */
        NOT_OPENED("未开通", (byte)0),
        AGENT_AUDITING("待运渠审核", (byte)1),
        AUDITING("待服务商审核", (byte)2),
        THIRD_AUDITING("第三方审核中", (byte)3),
        APPROVED("已签约", (byte)4),
        REFUSED("签约失败", (byte)5);


        /**
         * This public field holds the display label, while the enum's own name() still returns the
         * constant identifier such as "APPROVED".
         */
        public final String name;

        public final Byte code;

        SignStatus(String name, Byte code) {
            this.code = code;
            this.name = name;
        }

        /**
         * Performs a linear scan with Byte.equals; no match, including a null value, returns null
         * rather than throwing.
         */
        public static SignStatus getByValue(Byte value) {
            for (SignStatus s: SignStatus.values()) {
                if (s.code.equals(value)){
                    return s;
                }
            }
            return null;
        }

    }

}
