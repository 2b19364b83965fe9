/*
 * Mutable filter bean for merchant queries, extending QueryCondition with IDs (agent, manager,
 * sub-agent, merchant), text fields such as name, contact and phone, a join-date range, and status
 * and allocation codes. Every field is a boxed type, a String or a Date, so each starts as null
 * until its setter runs. The accessors only read and write fields, with no checks, trimming or
 * conversion.
 */
package com.brivitra.agent.promote.ddd.dal.condition;

import com.brivitra.commons.QueryCondition;

import java.util.Date;

public class MerchantCondition extends QueryCondition {

    /**
     * 机构ID
     */
    private Long agentId;

    /**
     * 客服ID
     */
    private Long managerId;

    /**
     * Sub-agent ID, a boxed Long like the other IDs, so it stays null unless setSubAgentId is
     * called; its accessors sit at the end of the class.
     */
    private Long subAgentId;

    /**
     * 商户ID
     */
    private Long merchantId;

    /**
     * 商户名称
     */
    private String name;

    /**
     * 负责人
     */
    private String contact;

    /**
     * 联系电话
     */
    private String phone;

    /**
     * 客服经理
     */
    private String managerName;

    /**
     * 注册开始时间
     */
    private Date joinBeginDate;

    /**
     * 注册结束时间
     */
    private Date joinEndDate;

    /**
     * 商户类型
     */
    private String category;

    /**
     * 商户状态
     */
    private Integer status;

    /**
     * 业务员名称
     */
    private String agentName;

    /**
     * 商户真实姓名
     */
    private String merchantUserName;

    /**
     * 客服名称
     */
    private String customerServiceName;

    /**
     * 是否分配
     */
    private Integer allocation;

    /**
     * 标识ID
     */
    private String flagId;

    /**
     * 宝塔号
     */
    private String broadbandNumber;

    /**
     * 行业类目
     */
    private String industryCategory;

    public Long getAgentId() {
        return agentId;
    }

    public Long getManagerId() {
        return managerId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public String getName() {
        return name;
    }

    public String getContact() {
        return contact;
    }

    public String getPhone() {
        return phone;
    }

    public String getManagerName() {
        return managerName;
    }

    /**
     * Returns the stored Date itself rather than a copy, so a caller that changes it also changes
     * this condition's range start.
     */
    public Date getJoinBeginDate() {
        return joinBeginDate;
    }

    /**
     * Same as the range start: the returned Date is shared, not copied.
     */
    public Date getJoinEndDate() {
        return joinEndDate;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Boxed Integer, so null is a possible value separate from any number; unboxing a null status
     * into an int would throw NullPointerException.
     */
    public Integer getStatus() {
        return status;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getMerchantUserName() {
        return merchantUserName;
    }

    public String getCustomerServiceName() {
        return customerServiceName;
    }

    /**
     * Also a boxed Integer; no set of allowed values is enforced here, and the same null-unboxing
     * rule as status applies.
     */
    public Integer getAllocation() {
        return allocation;
    }

    public String getFlagId() {
        return flagId;
    }

    public String getBroadbandNumber() {
        return broadbandNumber;
    }

    public String getIndustryCategory() {
        return industryCategory;
    }

    public void setAgentId(Long agentId) {
        this.agentId = agentId;
    }

    public void setManagerId(Long managerId) {
        this.managerId = managerId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    /**
     * Keeps the caller's Date reference as given; nothing here orders the range, so the begin date
     * may be after the end date, and either may be null.
     */
    public void setJoinBeginDate(Date joinBeginDate) {
        this.joinBeginDate = joinBeginDate;
    }

    public void setJoinEndDate(Date joinEndDate) {
        this.joinEndDate = joinEndDate;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setMerchantUserName(String merchantUserName) {
        this.merchantUserName = merchantUserName;
    }

    public void setCustomerServiceName(String customerServiceName) {
        this.customerServiceName = customerServiceName;
    }

    public void setAllocation(Integer allocation) {
        this.allocation = allocation;
    }

    public void setFlagId(String flagId) {
        this.flagId = flagId;
    }

    public void setBroadbandNumber(String broadbandNumber) {
        this.broadbandNumber = broadbandNumber;
    }

    public void setIndustryCategory(String industryCategory) {
        this.industryCategory = industryCategory;
    }

    /**
     * Accessors for subAgentId; like the rest they only read and write the field.
     */
    public Long getSubAgentId() {
        return subAgentId;
    }

    public void setSubAgentId(Long subAgentId) {
        this.subAgentId = subAgentId;
    }
}
