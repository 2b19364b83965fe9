/*
 * Plain data holder for one merchant record tied to an agent and a manager, with merchant identity
 * and contact fields, application-status fields, a test flag, an operator ID, and creation and
 * update timestamps. It has only private fields, with all setters followed by all getters; nothing
 * is computed, validated or defaulted, so every field starts null. Flags such as applyStatus,
 * changeChnStatus and isTest are kept as Strings rather than numbers or booleans, so any text is
 * accepted.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import java.util.Date;

public class AgentMerchantTargetDto {

    //ID
    private Long id;
    //商户名称
    private String merchantName;
    //商户ID
    private Long merchantId;
    //商户联系人
    private String contact;
    //商户手机号
    private String mobilePhone;
    //微信服务商
    private String wxSubId;
    //宝塔号
    private String flagId;
    //业务员ID
    private Long agentId;
    //客服经理
    private Long managerId;
    //测试支付链接
    private String testPayUrl;
    //钱方商户号
    private String polyMerchantNo;
    //钱方申请状态
    private String applyStatus;
    //商户地址
    private String address;
    //迁移签约申请状态
    private String changeChnStatus;
    //是否是测试商户
    private String isTest;
    //操作人ID
    private Long operatorId;

    /**
     * Creation timestamp; nothing here fills it in, so it stays null until setCreateTime is
     * called.
     */
    private Date createTime;

    /**
     * Last-update timestamp; it is set only through its setter, and other setters never refresh
     * it.
     */
    private Date updateTime;

    public void setId(Long id) {
        this.id = id;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setWxSubId(String wxSubId) {
        this.wxSubId = wxSubId;
    }

    public void setFlagId(String flagId) {
        this.flagId = flagId;
    }

    public void setAgentId(Long agentId) {
        this.agentId = agentId;
    }

    public void setManagerId(Long managerId) {
        this.managerId = managerId;
    }

    public void setTestPayUrl(String testPayUrl) {
        this.testPayUrl = testPayUrl;
    }

    public void setPolyMerchantNo(String polyMerchantNo) {
        this.polyMerchantNo = polyMerchantNo;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChangeChnStatus(String changeChnStatus) {
        this.changeChnStatus = changeChnStatus;
    }

    /**
     * Takes any String; nothing here maps it to a boolean or checks it against allowed values.
     */
    public void setIsTest(String isTest) {
        this.isTest = isTest;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    /**
     * Stores the caller's Date reference, so later changes the caller makes to that Date show up
     * in this object.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Long getId() {
        return id;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public String getContact() {
        return contact;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getWxSubId() {
        return wxSubId;
    }

    public String getFlagId() {
        return flagId;
    }

    public Long getAgentId() {
        return agentId;
    }

    public Long getManagerId() {
        return managerId;
    }

    public String getTestPayUrl() {
        return testPayUrl;
    }

    public String getPolyMerchantNo() {
        return polyMerchantNo;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public String getAddress() {
        return address;
    }

    public String getChangeChnStatus() {
        return changeChnStatus;
    }

    public String getIsTest() {
        return isTest;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    /**
     * Returns the mutable Date itself, so changing it through the returned reference changes this
     * object's timestamp.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }
}
