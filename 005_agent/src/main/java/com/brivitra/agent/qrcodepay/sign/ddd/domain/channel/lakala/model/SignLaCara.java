/*
 * Models one merchant's Lakala sign-up record as an entity with two state fields: status for the
 * merchant's own opening and laCaraStatus for the Lakala contract. Each mutator changes those
 * states and stamps updateTime with the current time. Some mutators refuse a move by throwing a
 * domain exception. One order the guards allow is recordInfo (OPENED, UNSIGN), then
 * submitLaCaraInformation (SUBMITINFO), then updateSignLaCara (SIGNING), and finally updateMchId
 * (SIGNED) or laCaraReject/signFailed (SIGNFAIL). The nested enums map stored byte codes to these
 * states and back.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.model;

import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.exception.SignLaCaraLaCaraStatusException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.exception.SignLaCaraStatusException;
import com.brivitra.dddbase.Entity;

import java.util.Date;

public class SignLaCara extends Entity<SignLaCaraId> {

    /**
     * 商户id
     */
    private Long merchantId;

    /**
     * 商户状态
     */
    private Status status;

    /**
     * 拉卡拉商户状态
     */
    private LaCaraStatus laCaraStatus;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 最新更新时间
     */
    private Date updateTime;

    /**
     * 营业执照照片
     */
    private String businessLicense;

    /**
     * 税务登记照片
     */
    private String taxRegistration;

    /**
     * 经营者身份证照片
     */
    private String idCard;

    /**
     * 银行卡照片
     */
    private String bankCard;

    /**
     * 店面照片
     */
    private String storeFront;
    /**
     * 收银台照片
     */
    private String storeCheckstand;

    /**
     * 店内环境照片
     */
    private String storeInfo;

    /**
     * 领取协议状态
     */
    private Byte agreementStatus;

    /**
     * 领取特殊设备状态
     */
    private Byte specialStatus;

    /**
     * 支付appid
     */
    private String appid;

    /**
     * 拉卡拉商户号
     */
    private String mchId;

    /**
     * 支付渠道id
     */
    private Integer payChannelId;

    /**
     * 协议内容
     */
    private String greement;

    /**
     * oss  协议链接
     */
    private String greementOss;

    /**
     * oss 营业执照链接
     */
    private String businessLicenseOss;

    /**
     * oss 税务登记照链接
     */
    private String taxRegistrationOss;

    /**
     * oss 经营者身份证照链接
     */
    private String idCardOss;

    /**
     * oss 银行卡照链接
     */
    private String bankCardOss;

    /**
     * oss 店面照链接
     */
    private String storeFrontOss;

    /**
     * oss 收银台照链接
     */
    private String storeCheckstandOss;

    /**
     * oss 店内环境照链接
     */
    private String storeInfoOss;

    /**
     * 特殊商户资料内容信息
     */
    private String special;

    /**
     * 特殊商户链接
     */
    private String specialOss;

    /**
     * 拉卡拉签约请求id
     */
    private String requestId;

    /**
     * 异常信息
     */
    private String errMsg;



    /**
     * 记录商户资料信息, 商户置为已开通, 拉卡拉状态置为未签约
     */
    public void recordInfo(byte specialStatus, String businessLicense, String taxRegistration, String idCard, String bankCard, String storeFront, String storeCheckstand, String storeInfo, String greement, String special, String specialOss, String businessLicenseOss, String taxRegistrationOss, String idCardOss, String bankCardOss, String storeFrontOss, String storeCheckstandOss, String storeInfoOss, String greementOss){
        // Overwrites every document image and link field, including with null, whatever was stored
        // before; agreementStatus, appid, mchId, requestId and errMsg are left as they are.
        this.specialStatus = specialStatus;
        this.businessLicense = businessLicense;
        this.taxRegistration = taxRegistration;
        this.idCard = idCard;
        this.bankCard = bankCard;
        this.storeFront = storeFront;
        this.storeCheckstand = storeCheckstand;
        this.storeInfo = storeInfo;
        this.greement = greement;
        this.special = special;
        this.specialOss = specialOss;
        this.businessLicenseOss = businessLicenseOss;
        this.taxRegistrationOss = taxRegistrationOss;
        this.idCardOss = idCardOss;
        this.bankCardOss = bankCardOss;
        this.storeFrontOss = storeFrontOss;
        this.storeCheckstandOss = storeCheckstandOss;
        this.storeInfoOss = storeInfoOss;
        this.greementOss = greementOss;
        this.updateTime = new Date();
        // Setting status to OPENED and laCaraStatus to UNSIGN is what lets a following
        // submitLaCaraInformation pass both its checks; calling recordInfo again drops any Lakala
        // state, SIGNED included, back to UNSIGN.
        this.status = Status.OPENED;
        this.laCaraStatus = LaCaraStatus.UNSIGN;
    }

    /**
     * 更新和拉卡拉交互的数据---> 签约中
     */
    public void updateSignLaCara(String appid,String requestId){
        // Only a record already in SIGNING is refused; UNSIGN, SUBMITINFO, SIGNFAIL and SIGNED all
        // move to SIGNING, so a failed sign-up can be retried with a new requestId.
        if (this.laCaraStatus == LaCaraStatus.SIGNING) {
            throw new SignLaCaraLaCaraStatusException();
        }
        this.laCaraStatus = LaCaraStatus.SIGNING;
        this.appid = appid;
        this.requestId = requestId;
        this.updateTime = new Date();
    }

    /**
     * 自动审核
     */
    public void autoAudit(){
        // Refuses only when status is already OPENED; UNOPEN, TOBECHECK, CHECKING, REJECT and a
        // null status all become OPENED.
        if (this.status == Status.OPENED) {
            throw new SignLaCaraStatusException();
        }
        this.status = Status.OPENED;
        this.updateTime = new Date();
    }


    /**
     * 提交拉卡拉进件资料: 商户须已开通, 且尚未提交资料
     */
    public void submitLaCaraInformation(){
        // Both checks read the code field, so status and laCaraStatus must be non-null here, or a
        // NullPointerException is thrown before any domain exception.
        if (!this.status.code.equals(Status.OPENED.code)) {
            throw new SignLaCaraStatusException();
        }
        // Example: after recordInfo the states are OPENED and UNSIGN, so the first call moves to
        // SUBMITINFO and a second call throws SignLaCaraLaCaraStatusException; a record in SIGNING
        // or SIGNED is not refused by this check.
        if (this.laCaraStatus.code.equals(LaCaraStatus.SUBMITINFO.code)) {
            throw new SignLaCaraLaCaraStatusException();
        }
        this.laCaraStatus = LaCaraStatus.SUBMITINFO;
        this.updateTime = new Date();
    }

    /**
     * 拉卡拉审核驳回
     */
    public void laCaraReject(String errMsg){
        // No state check: any Lakala state becomes SIGNFAIL and errMsg is replaced, so a later
        // updateSignLaCara can move the record to SIGNING again.
        this.laCaraStatus = LaCaraStatus.SIGNFAIL;
        this.updateTime = new Date();
        this.errMsg = errMsg;
    }

    /**
     * 拉卡拉审核通过 返回商户号
     */
    public void updateMchId(String mchId){
        // Unguarded as well: the given merchant number is stored and the Lakala state is set to
        // SIGNED from whatever it was; errMsg from an earlier failure stays as stored.
        this.mchId = mchId;
        this.laCaraStatus = LaCaraStatus.SIGNED;
        this.updateTime = new Date();
    }


    /**
     * Same effect as updateMchId: the merchant number is replaced and the Lakala state is forced
     * to SIGNED, with no check of the current state.
     */
    public void changeMchId(String mchId){
        this.mchId = mchId;
        this.laCaraStatus = LaCaraStatus.SIGNED;
        this.updateTime = new Date();
    }

    /**
     * 主动查询之后出现异常信息
     */
    public void signFailed(String errMsg){
        // Same state change as laCaraReject, SIGNFAIL with the new error message; only the order
        // of assignments differs.
        this.laCaraStatus = LaCaraStatus.SIGNFAIL;
        this.errMsg = errMsg;
        this.updateTime = new Date();
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public Status getStatus() {
        return status;
    }

    public LaCaraStatus getLaCaraStatus() {
        return laCaraStatus;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public String getTaxRegistration() {
        return taxRegistration;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getStoreFront() {
        return storeFront;
    }

    public String getStoreCheckstand() {
        return storeCheckstand;
    }

    public String getStoreInfo() {
        return storeInfo;
    }

    public Byte getAgreementStatus() {
        return agreementStatus;
    }

    public Byte getSpecialStatus() {
        return specialStatus;
    }

    public String getAppid() {
        return appid;
    }

    public String getMchId() {
        return mchId;
    }

    public Integer getPayChannelId() {
        return payChannelId;
    }

    public String getGreement() {
        return greement;
    }

    public String getGreementOss() {
        return greementOss;
    }

    public String getBusinessLicenseOss() {
        return businessLicenseOss;
    }

    public String getTaxRegistrationOss() {
        return taxRegistrationOss;
    }

    public String getIdCardOss() {
        return idCardOss;
    }

    public String getBankCardOss() {
        return bankCardOss;
    }

    public String getStoreFrontOss() {
        return storeFrontOss;
    }

    public String getStoreCheckstandOss() {
        return storeCheckstandOss;
    }

    public String getStoreInfoOss() {
        return storeInfoOss;
    }

    public String getSpecial() {
        return special;
    }

    public String getSpecialOss() {
        return specialOss;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getErrMsg() {
        return errMsg;
    }


    /**
     * Rebuilds a record from stored values with no validation or defaults. The entity id is not
     * among the arguments and must be set afterwards. merchantId, createTime, agreementStatus and
     * payChannelId have no other setter in this class.
     */
    public SignLaCara(Long merchantId, Status status, LaCaraStatus laCaraStatus, Date createTime, Date updateTime, String businessLicense, String taxRegistration, String idCard, String bankCard, String storeFront, String storeCheckstand, String storeInfo, Byte agreementStatus, Byte specialStatus, String appid, String mchId, Integer payChannelId, String greement, String greementOss, String businessLicenseOss, String taxRegistrationOss, String idCardOss, String bankCardOss, String storeFrontOss, String storeCheckstandOss, String storeInfoOss, String special, String specialOss, String requestId, String errMsg) {
        this.merchantId = merchantId;
        this.status = status;
        this.laCaraStatus = laCaraStatus;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.businessLicense = businessLicense;
        this.taxRegistration = taxRegistration;
        this.idCard = idCard;
        this.bankCard = bankCard;
        this.storeFront = storeFront;
        this.storeCheckstand = storeCheckstand;
        this.storeInfo = storeInfo;
        this.agreementStatus = agreementStatus;
        this.specialStatus = specialStatus;
        this.appid = appid;
        this.mchId = mchId;
        this.payChannelId = payChannelId;
        this.greement = greement;
        this.greementOss = greementOss;
        this.businessLicenseOss = businessLicenseOss;
        this.taxRegistrationOss = taxRegistrationOss;
        this.idCardOss = idCardOss;
        this.bankCardOss = bankCardOss;
        this.storeFrontOss = storeFrontOss;
        this.storeCheckstandOss = storeCheckstandOss;
        this.storeInfoOss = storeInfoOss;
        this.special = special;
        this.specialOss = specialOss;
        this.requestId = requestId;
        this.errMsg = errMsg;
    }

    /**
     * Merchant opening state with its stored byte code; of these constants only OPENED is tested
     * or set by the methods above.
     */
    public enum  Status{
        UNOPEN((byte)0,"未开通"),
        TOBECHECK((byte)1,"待审核"),
        CHECKING((byte)2,"审核中"),
        OPENED((byte)3,"已开通"),
        REJECT((byte)4,"未通过")
        ;

        public final Byte code;

        public final String name;

        Status(Byte code,String name){
            this.code = code;
            this.name = name;
        }

        /**
         * Linear scan over the five constants; for example getStatus((byte)3) returns OPENED and
         * getStatus((byte)7) throws IllegalArgumentException.
         */
        public static Status getStatus(byte code){
            for (Status value : values()) {
                // value.code is a Byte and code is a primitive byte, so == unboxes and compares
                // numbers rather than references.
                if (value.code == code) {
                    return value;
                }
            }
            throw new IllegalArgumentException("获取lacara商户状态异常");
        }
    }

    /**
     * Lakala contract state; the codes start at SIGNED = 0, so a stored 0 means signed, not
     * unsigned.
     */
    public enum LaCaraStatus{
        SIGNED((byte)0,"已签约"),
        UNSIGN((byte)1,"未签约"),
        SUBMITINFO((byte)2,"提交资料"),
        SIGNFAIL((byte)3,"签约失败"),
        SIGNING((byte)4,"签约中")
        ;

        public final Byte code;

        public final String name;

        LaCaraStatus(Byte code, String name) {
            this.code = code;
            this.name = name;
        }

        /**
         * Same lookup as Status.getStatus: (byte)2 gives SUBMITINFO, and any code outside 0 to 4
         * throws IllegalArgumentException.
         */
        public static LaCaraStatus getStatus(byte code){
            for (LaCaraStatus value : values()) {
                if (value.code == code) {
                    return value;
                }
            }
            throw new IllegalArgumentException("获取lacara商户状态异常");
        }
    }
}
