package com.brivitra.partner.platform.model;

import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InWXPayMerchant (table `wx_pay_merchant`).
 */
public class InWXPayMerchant {
    private Long id;
    private Byte appOnline;
    private Byte appScene;
    private Date businessTerm;
    private Date businessTermEnd;
    private Integer businessTermIsLong;
    private Date certificateValidityPeriodBegin;
    private Date certificateValidityPeriodEnd;
    private Integer certificateValidityPeriodIsLong;
    private Date createTime;
    private Long creator;
    private Byte encrypted;
    private Byte freeChargeCoupon;
    private Long merchantId;
    private Byte miniProgramScene;
    private Byte offlineScene;
    private Date organizationCodeValidityPeriodBegin;
    private Date organizationCodeValidityPeriodEnd;
    private Integer organizationCodeValidityPeriodIsLong;
    private Integer payChannelId;
    private Byte plateformStatus;
    private Integer settlementRuleId;
    private Date signTime;
    private Byte status;
    private Byte subjectType;
    private String typeOfCertificateHolder;
    private Date updateTime;
    private Byte verifyStatus;
    private Byte websiteScene;
    private Byte weworkScene;
    private Byte wxAppidConf;
    private Long wxIsvId;
    private Byte wxPublicNumberScene;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Byte getAppOnline() { return appOnline; }
    public void setAppOnline(Byte appOnline) { this.appOnline = appOnline; }
    public Byte getAppScene() { return appScene; }
    public void setAppScene(Byte appScene) { this.appScene = appScene; }
    public Date getBusinessTerm() { return businessTerm; }
    public void setBusinessTerm(Date businessTerm) { this.businessTerm = businessTerm; }
    public Date getBusinessTermEnd() { return businessTermEnd; }
    public void setBusinessTermEnd(Date businessTermEnd) { this.businessTermEnd = businessTermEnd; }
    public Integer getBusinessTermIsLong() { return businessTermIsLong; }
    public void setBusinessTermIsLong(Integer businessTermIsLong) { this.businessTermIsLong = businessTermIsLong; }
    public Date getCertificateValidityPeriodBegin() { return certificateValidityPeriodBegin; }
    public void setCertificateValidityPeriodBegin(Date certificateValidityPeriodBegin) { this.certificateValidityPeriodBegin = certificateValidityPeriodBegin; }
    public Date getCertificateValidityPeriodEnd() { return certificateValidityPeriodEnd; }
    public void setCertificateValidityPeriodEnd(Date certificateValidityPeriodEnd) { this.certificateValidityPeriodEnd = certificateValidityPeriodEnd; }
    public Integer getCertificateValidityPeriodIsLong() { return certificateValidityPeriodIsLong; }
    public void setCertificateValidityPeriodIsLong(Integer certificateValidityPeriodIsLong) { this.certificateValidityPeriodIsLong = certificateValidityPeriodIsLong; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public Long getCreator() { return creator; }
    public void setCreator(Long creator) { this.creator = creator; }
    public Byte getEncrypted() { return encrypted; }
    public void setEncrypted(Byte encrypted) { this.encrypted = encrypted; }
    public Byte getFreeChargeCoupon() { return freeChargeCoupon; }
    public void setFreeChargeCoupon(Byte freeChargeCoupon) { this.freeChargeCoupon = freeChargeCoupon; }
    public Long getMerchantId() { return merchantId; }
    public void setMerchantId(Long merchantId) { this.merchantId = merchantId; }
    public Byte getMiniProgramScene() { return miniProgramScene; }
    public void setMiniProgramScene(Byte miniProgramScene) { this.miniProgramScene = miniProgramScene; }
    public Byte getOfflineScene() { return offlineScene; }
    public void setOfflineScene(Byte offlineScene) { this.offlineScene = offlineScene; }
    public Date getOrganizationCodeValidityPeriodBegin() { return organizationCodeValidityPeriodBegin; }
    public void setOrganizationCodeValidityPeriodBegin(Date organizationCodeValidityPeriodBegin) { this.organizationCodeValidityPeriodBegin = organizationCodeValidityPeriodBegin; }
    public Date getOrganizationCodeValidityPeriodEnd() { return organizationCodeValidityPeriodEnd; }
    public void setOrganizationCodeValidityPeriodEnd(Date organizationCodeValidityPeriodEnd) { this.organizationCodeValidityPeriodEnd = organizationCodeValidityPeriodEnd; }
    public Integer getOrganizationCodeValidityPeriodIsLong() { return organizationCodeValidityPeriodIsLong; }
    public void setOrganizationCodeValidityPeriodIsLong(Integer organizationCodeValidityPeriodIsLong) { this.organizationCodeValidityPeriodIsLong = organizationCodeValidityPeriodIsLong; }
    public Integer getPayChannelId() { return payChannelId; }
    public void setPayChannelId(Integer payChannelId) { this.payChannelId = payChannelId; }
    public Byte getPlateformStatus() { return plateformStatus; }
    public void setPlateformStatus(Byte plateformStatus) { this.plateformStatus = plateformStatus; }
    public Integer getSettlementRuleId() { return settlementRuleId; }
    public void setSettlementRuleId(Integer settlementRuleId) { this.settlementRuleId = settlementRuleId; }
    public Date getSignTime() { return signTime; }
    public void setSignTime(Date signTime) { this.signTime = signTime; }
    public Byte getStatus() { return status; }
    public void setStatus(Byte status) { this.status = status; }
    public Byte getSubjectType() { return subjectType; }
    public void setSubjectType(Byte subjectType) { this.subjectType = subjectType; }
    public String getTypeOfCertificateHolder() { return typeOfCertificateHolder; }
    public void setTypeOfCertificateHolder(String typeOfCertificateHolder) { this.typeOfCertificateHolder = typeOfCertificateHolder; }
    public Date getUpdateTime() { return updateTime; }
    public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }
    public Byte getVerifyStatus() { return verifyStatus; }
    public void setVerifyStatus(Byte verifyStatus) { this.verifyStatus = verifyStatus; }
    public Byte getWebsiteScene() { return websiteScene; }
    public void setWebsiteScene(Byte websiteScene) { this.websiteScene = websiteScene; }
    public Byte getWeworkScene() { return weworkScene; }
    public void setWeworkScene(Byte weworkScene) { this.weworkScene = weworkScene; }
    public Byte getWxAppidConf() { return wxAppidConf; }
    public void setWxAppidConf(Byte wxAppidConf) { this.wxAppidConf = wxAppidConf; }
    public Long getWxIsvId() { return wxIsvId; }
    public void setWxIsvId(Long wxIsvId) { this.wxIsvId = wxIsvId; }
    public Byte getWxPublicNumberScene() { return wxPublicNumberScene; }
    public void setWxPublicNumberScene(Byte wxPublicNumberScene) { this.wxPublicNumberScene = wxPublicNumberScene; }
}
