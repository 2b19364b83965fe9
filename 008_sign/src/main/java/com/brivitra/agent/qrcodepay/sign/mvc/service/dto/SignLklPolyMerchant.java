/*
 * Carries one merchant signing record: identity, business, legal-representative, bank-account, fee
 * and image fields, plus a status code, an audit message and timestamps. Besides the plain
 * accessors, only updateSubmitSuccess and updateSubmitFail change several fields together, each
 * moving signStatus to a new code and stamping updateTime with the current time. A new instance
 * starts with signStatus at the AGENT_AUDITING code and debitRate at 0.078, and every other field
 * null. No method sets createTime except its setter, so callers supply it.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.dto;

import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.model.LklPolyMerchant;
import com.brivitra.agent.qrcodepay.sign.mvc.service.common.SignStatus;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class SignLklPolyMerchant {

    private Long id;
    private Long merchantId;
    private Long isvId;
    private String isvName;
    private String merchantNum;
    /**
     * The starting code comes from the SignStatus type in the service common package, while the
     * two update methods write codes from LklPolyMerchant.SignStatus; all are stored as a Byte, so
     * a reader of this field can see codes from both types.
     */
    private Byte signStatus = SignStatus.AGENT_AUDITING.code;
    private String callbackUrl;
    private String lakalaMerchantName;
    private String bizName;
    private String businessLicenseNumber;
    private String provinceCode;
    private String cityCode;
    private String countyCode;
    private String address;
    private String bizContent;
    private String legalRepresentativeName;
    private Byte certificateType;
    private String certificateNumber;
    /**
     * Certificate dates are mutable Date objects, and the getters return the same reference, so
     * changing a returned Date changes this record.
     */
    private Date certificateStart;
    private Date certificateEnd;
    private Integer certificateIsLong;
    private String contactMobile;
    private String openningBankNo;
    private String openningBankName;
    private String clearingBankNo;
    private String accountNo;
    private String accountName;
    private Byte accountKind;
    private String idCard;
    private String settlePeriod;
    private String mccCode;
    /**
     * Built from a string, so the value is exactly 0.078 with scale 3; the setter can replace it,
     * null included.
     */
    private BigDecimal debitRate = new BigDecimal("0.078");
    /**
     * These three fees have no default, unlike debitRate, so their getters return null until set
     * and arithmetic on them needs a null check.
     */
    private BigDecimal wechatPayFee;
    private BigDecimal alipayWalletFee;
    private BigDecimal unionpayWalletFee;

    /**
     * Image fields are plain strings with no format check; the content is whatever the caller
     * sets.
     */
    private String imgIdCardFront;
    private String imgIdCardBehind;
    private String imgPassport;
    private String imgBankCard;
    private String imgBusinessLicence;
    private String imgPersonalPhoto;
    private String imgLintel;
    private String imgStore;
    private String imgCashier;
    private String imgAgreement;
    private Date createTime;
    private Date updateTime;
    private Integer payChannelId;

    /**
     * Written by updateSubmitFail; updateSubmitSuccess leaves it as is, so an earlier failure text
     * survives a later success.
     */
    private String message;

    /**
     * 更新提交成功
     * 有门店号时直接通过, 否则三方审核中
     * @param merchantNum
     * @param isvId
     * @param isvName
     * @param shopNo
     */
    public void updateSubmitSuccess(String merchantNum,Long isvId,String isvName,String shopNo) {
        // isNotBlank treats null, empty and whitespace-only text alike: shopNo "S01" gives
        // APPROVED, while null, "" or "  " gives THIRD_AUDITING. The shop number only picks the
        // status and is not stored on this object.
        if(StringUtils.isNotBlank(shopNo)){
            this.signStatus = LklPolyMerchant.SignStatus.APPROVED.code;
        }else{
            this.signStatus = LklPolyMerchant.SignStatus.THIRD_AUDITING.code;
        }
        // These three are overwritten even when passed null, while message and createTime stay
        // untouched.
        this.isvId = isvId;
        this.isvName = isvName;
        this.merchantNum = merchantNum;
        // Stamped with the current time at each call, so repeating the call moves updateTime
        // forward.
        this.updateTime = new Date();
    }

    /**
     * 更新提交失败
     * 状态为拒绝
     * @param message
     */
    public void updateSubmitFail(String message) {
        // Only status, message and updateTime change; isvId, isvName and merchantNum keep their
        // earlier values, so a record that succeeded before keeps them after a failure.
        this.signStatus = LklPolyMerchant.SignStatus.REFUSED.code;
        // A null message is stored as given, replacing any earlier text.
        this.message = message;
        this.updateTime = new Date();
    }

    public Long getId() {
        return id;
    }

    public Long getMerchantId() {
        return merchantId;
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

    /**
     * Returns whichever code was last written: the starting default, a code from one of the two
     * update methods, or any Byte given to setSignStatus.
     */
    public Byte getSignStatus() {
        return signStatus;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getLakalaMerchantName() {
        return lakalaMerchantName;
    }

    public String getBizName() {
        return bizName;
    }

    public String getBusinessLicenseNumber() {
        return businessLicenseNumber;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public String getAddress() {
        return address;
    }

    public String getBizContent() {
        return bizContent;
    }

    public String getLegalRepresentativeName() {
        return legalRepresentativeName;
    }

    public Byte getCertificateType() {
        return certificateType;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public Date getCertificateStart() {
        return certificateStart;
    }

    public Date getCertificateEnd() {
        return certificateEnd;
    }

    public Integer getCertificateIsLong() {
        return certificateIsLong;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getOpenningBankNo() {
        return openningBankNo;
    }

    public String getOpenningBankName() {
        return openningBankName;
    }

    public String getClearingBankNo() {
        return clearingBankNo;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAccountName() {
        return accountName;
    }

    public Byte getAccountKind() {
        return accountKind;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getSettlePeriod() {
        return settlePeriod;
    }

    public String getMccCode() {
        return mccCode;
    }

    /**
     * Returns 0.078 until setDebitRate is called.
     */
    public BigDecimal getDebitRate() {
        return debitRate;
    }

    public BigDecimal getWechatPayFee() {
        return wechatPayFee;
    }

    public BigDecimal getAlipayWalletFee() {
        return alipayWalletFee;
    }

    public BigDecimal getUnionpayWalletFee() {
        return unionpayWalletFee;
    }

    public String getImgIdCardFront() {
        return imgIdCardFront;
    }

    public String getImgIdCardBehind() {
        return imgIdCardBehind;
    }

    public String getImgPassport() {
        return imgPassport;
    }

    public String getImgBankCard() {
        return imgBankCard;
    }

    public String getImgBusinessLicence() {
        return imgBusinessLicence;
    }

    public String getImgPersonalPhoto() {
        return imgPersonalPhoto;
    }

    public String getImgLintel() {
        return imgLintel;
    }

    public String getImgStore() {
        return imgStore;
    }

    public String getImgCashier() {
        return imgCashier;
    }

    public String getImgAgreement() {
        return imgAgreement;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Null until an update method or setUpdateTime runs, since no default is given.
     */
    public Date getUpdateTime() {
        return updateTime;
    }

    public Integer getPayChannelId() {
        return payChannelId;
    }

    /**
     * Returns null until updateSubmitFail or setMessage writes text.
     */
    public String getMessage() {
        return message;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setIsvId(Long isvId) {
        this.isvId = isvId;
    }

    public void setIsvName(String isvName) {
        this.isvName = isvName;
    }

    public void setMerchantNum(String merchantNum) {
        this.merchantNum = merchantNum;
    }

    /**
     * Bypasses the update methods: updateTime is not touched and any Byte, null included, is
     * accepted.
     */
    public void setSignStatus(Byte signStatus) {
        this.signStatus = signStatus;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setLakalaMerchantName(String lakalaMerchantName) {
        this.lakalaMerchantName = lakalaMerchantName;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public void setBusinessLicenseNumber(String businessLicenseNumber) {
        this.businessLicenseNumber = businessLicenseNumber;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBizContent(String bizContent) {
        this.bizContent = bizContent;
    }

    public void setLegalRepresentativeName(String legalRepresentativeName) {
        this.legalRepresentativeName = legalRepresentativeName;
    }

    public void setCertificateType(Byte certificateType) {
        this.certificateType = certificateType;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public void setCertificateStart(Date certificateStart) {
        this.certificateStart = certificateStart;
    }

    public void setCertificateEnd(Date certificateEnd) {
        this.certificateEnd = certificateEnd;
    }

    public void setCertificateIsLong(Integer certificateIsLong) {
        this.certificateIsLong = certificateIsLong;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public void setOpenningBankNo(String openningBankNo) {
        this.openningBankNo = openningBankNo;
    }

    public void setOpenningBankName(String openningBankName) {
        this.openningBankName = openningBankName;
    }

    public void setClearingBankNo(String clearingBankNo) {
        this.clearingBankNo = clearingBankNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountKind(Byte accountKind) {
        this.accountKind = accountKind;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setSettlePeriod(String settlePeriod) {
        this.settlePeriod = settlePeriod;
    }

    public void setMccCode(String mccCode) {
        this.mccCode = mccCode;
    }

    /**
     * Passing null removes the default rate, and nothing restores 0.078 afterwards.
     */
    public void setDebitRate(BigDecimal debitRate) {
        this.debitRate = debitRate;
    }

    public void setWechatPayFee(BigDecimal wechatPayFee) {
        this.wechatPayFee = wechatPayFee;
    }

    public void setAlipayWalletFee(BigDecimal alipayWalletFee) {
        this.alipayWalletFee = alipayWalletFee;
    }

    public void setUnionpayWalletFee(BigDecimal unionpayWalletFee) {
        this.unionpayWalletFee = unionpayWalletFee;
    }

    public void setImgIdCardFront(String imgIdCardFront) {
        this.imgIdCardFront = imgIdCardFront;
    }

    public void setImgIdCardBehind(String imgIdCardBehind) {
        this.imgIdCardBehind = imgIdCardBehind;
    }

    public void setImgPassport(String imgPassport) {
        this.imgPassport = imgPassport;
    }

    public void setImgBankCard(String imgBankCard) {
        this.imgBankCard = imgBankCard;
    }

    public void setImgBusinessLicence(String imgBusinessLicence) {
        this.imgBusinessLicence = imgBusinessLicence;
    }

    public void setImgPersonalPhoto(String imgPersonalPhoto) {
        this.imgPersonalPhoto = imgPersonalPhoto;
    }

    public void setImgLintel(String imgLintel) {
        this.imgLintel = imgLintel;
    }

    public void setImgStore(String imgStore) {
        this.imgStore = imgStore;
    }

    public void setImgCashier(String imgCashier) {
        this.imgCashier = imgCashier;
    }

    public void setImgAgreement(String imgAgreement) {
        this.imgAgreement = imgAgreement;
    }

    /**
     * No default and no update method writes createTime, so this setter is its only source.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * Only updateSubmitSuccess and updateSubmitFail stamp this field themselves; the other setters
     * leave it unchanged.
     */
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setPayChannelId(Integer payChannelId) {
        this.payChannelId = payChannelId;
    }

    /**
     * Sets or clears the message without touching signStatus or updateTime, unlike
     * updateSubmitFail.
     */
    public void setMessage(String message) {
        this.message = message;
    }
}
