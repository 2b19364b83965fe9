/*
 * Adds fields to AgentMerchant: agent, manager, customer service, isvName and company names, a
 * join-date range, several status codes with display values, and a creation-time stamp.
 * AgentMerchantVO holds one as agentMchCommon, and AgentSalesmanMapper's managerIMerchantMerchant
 * returns a list of them.
 */
package com.brivitra.agent.qrcodepay.orderquery.mvc.dao.condition;

import com.brivinia.partner.platform.model.AgentMerchant;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Date;

/**
 * NON_NULL makes Jackson leave out any property whose value is null when the object is serialized,
 * so unset fields do not appear in the JSON at all.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AgentMerchantCommon extends AgentMerchant {

    /**
     * 审核状态
     */
    private Byte verifyStatus;

    /**
     * 代理商名称
     */
    private String agentName;

    /**
     * 客户经理名称
     */
    private String managerName;

    /**
     * 入网开始时间
     */
    private String joinBeginDate;

    /**
     * 入网结束时间
     */
    private String joinEndDate;

    /**
     * 当前时间
     */
    private Date theCurrentTime = new Date();

    /**
     * 随机数
     */
    private String random;

    /**
     * 客服名称
     */
    private String customerServiceName;

    /**
     * 是否分配
     */
    private Integer allocation;

    /**
     * 资料审核
     */
    private Integer dataAuditStatus;

    /**
     * 账号认证
     */
    private Integer accountVerificationStatus;

    /**
     * 协议签署状态
     */
    private Integer agreementSignedStatus;

    /**
     * 商户公众号名称
     */
    private String wxMerchantName;

    /**
     * 退款申请人
     */
    private String refundApply;

    /**
     * 商户名称
     */
    private String merchantUserName;

    //商户简称
    private String merchantSimpleName;

    /**
     * Held as a Byte code, while wxAppidConfValue is a separate String that nothing in this class
     * derives from it, so whoever fills the object must set both.
     */
    private Byte wxAppidConf;

    //微信配置类型
    private String wxAppidConfValue;


    private String isvName;

    private String companyName;

    /**
     * Distinct from merchantUserName above despite the similar name. Each has its own getter and
     * setter, so they are two separate bean and JSON properties, and setting one leaves the other
     * null.
     */
    private String merchantUsername;

    private String statusValue;

    /**
     * verifyStatus is a Byte while the other status fields are Integer, so comparing codes with
     * equals needs the matching boxed type; Byte 1 never equals Integer 1.
     */
    public Byte getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(Byte verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getIsvName() {
        return isvName;
    }

    public void setIsvName(String isvName) {
        this.isvName = isvName;
    }

    public String getMerchantUserName() {
        return merchantUserName;
    }

    public void setMerchantUserName(String merchantUserName) {
        this.merchantUserName = merchantUserName;
    }

    public String getRefundApply() {
        return refundApply;
    }

    public void setRefundApply(String refundApply) {
        this.refundApply = refundApply;
    }

    public String getWxMerchantName() {
        return wxMerchantName;
    }

    public void setWxMerchantName(String wxMerchantName) {
        this.wxMerchantName = wxMerchantName;
    }

    public Integer getDataAuditStatus() {
        return dataAuditStatus;
    }

    public void setDataAuditStatus(Integer dataAuditStatus) {
        this.dataAuditStatus = dataAuditStatus;
    }

    public Integer getAccountVerificationStatus() {
        return accountVerificationStatus;
    }

    public void setAccountVerificationStatus(Integer accountVerificationStatus) {
        this.accountVerificationStatus = accountVerificationStatus;
    }

    public Integer getAgreementSignedStatus() {
        return agreementSignedStatus;
    }

    public void setAgreementSignedStatus(Integer agreementSignedStatus) {
        this.agreementSignedStatus = agreementSignedStatus;
    }

    /**
     * Join dates are plain Strings with no parsing here, so whatever format the caller sends is
     * kept as is.
     */
    public void setJoinBeginDate(String joinBeginDate) {
        this.joinBeginDate = joinBeginDate;
    }

    public void setJoinEndDate(String joinEndDate) {
        this.joinEndDate = joinEndDate;
    }

    public String getJoinBeginDate() {
        return joinBeginDate;
    }

    public String getJoinEndDate() {
        return joinEndDate;
    }

    /**
     * Never returns null. If the field was cleared with setTheCurrentTime(null), each call builds
     * a fresh Date at that moment, so two calls can differ. Otherwise it returns the instant the
     * object was created or the value last set. Because Jackson serializes through getters, this
     * property always appears in the JSON despite NON_NULL.
     */
    public Date getTheCurrentTime() {
        return theCurrentTime == null ?new Date() : theCurrentTime;
    }

    public void setTheCurrentTime(Date theCurrentTime) {
        this.theCurrentTime = theCurrentTime;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getCustomerServiceName() {
        return customerServiceName;
    }

    public void setCustomerServiceName(String customerServiceName) {
        this.customerServiceName = customerServiceName;
    }

    public Integer getAllocation() {
        return allocation;
    }

    public void setAllocation(Integer allocation) {
        this.allocation = allocation;
    }

    public String getMerchantSimpleName() {
        return merchantSimpleName;
    }

    public Byte getWxAppidConf() {
        return wxAppidConf;
    }

    public void setWxAppidConf(Byte wxAppidConf) {
        this.wxAppidConf = wxAppidConf;
    }

    public void setMerchantSimpleName(String merchantSimpleName) {
        this.merchantSimpleName = merchantSimpleName;
    }

    public String getMerchantUsername() {
        return merchantUsername;
    }

    public void setMerchantUsername(String merchantUsername) {
        this.merchantUsername = merchantUsername;
    }

    public String getStatusValue() {
        return statusValue;
    }

    public void setStatusValue(String statusValue) {
        this.statusValue = statusValue;
    }

    public String getWxAppidConfValue() {
        return wxAppidConfValue;
    }

    public void setWxAppidConfValue(String wxAppidConfValue) {
        this.wxAppidConfValue = wxAppidConfValue;
    }
}
