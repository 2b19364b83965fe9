/*
 * Holds one lower-level agent row for listing: identity and contact fields, end, join and create
 * dates, level, parent agent name, manager id and name, status, region codes and address, three
 * BigDecimal rate fields and a customerServiceName. It is a plain mutable bean with the setters
 * listed before the getters. It has no equals, hashCode or toString of its own, so comparisons
 * fall back to identity.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 下级代理商 dto
 *
 */
public class SubAgentDTO {

    /**
     * 代理商id
     */
    private Long id;

    /**
     *  代理商名称
     */
    private String companyName;

    /**
     *  联系人
     */
     private String contact;

    /**
     *  联系人电话
     */
     private String contactPhone;

    /**
     *  代理商到期时间
     */
    private Date endTime;

    /**
     *  入驻时间
     */
    private Date joinTime;

    /**
     *  创建时间
     */
    private Date createTime;

    /**
     *  代理商等级
     */
    private Integer level;

    /**
     *  上级代理商名称
     */
    private String parentAgentName;

    /**
     * 客服名称
     */
    private String managerName;
    
    /**
     * 状态
     */
    private Integer status;

    /**
     * 城市
     */
    private Integer city;

    /**
     * 省
     */
    private Integer province;

    /**
     * 详细地址
     */
    private String address;

    /**
     * 服务摊位id
     */
    private Long managerId;

    /**
     *  微信协议
     */
    private BigDecimal  prorata;

    /**
     *  支付宝协议
     */
    private BigDecimal  prorataAlipay;

    /**
     * customerServiceName is a field separate from managerName; each has its own setter and
     * getter, and neither is derived from the other or from managerId.
     */
    private String customerServiceName;

    /**
     * 艾付协议
     */
    private BigDecimal payProrata;

    /**
     * Setters assign the argument directly, accepting null and performing no trimming or range
     * checks, so status, level and the region codes hold whatever integer the caller supplies.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    /**
     * The Date setters keep the caller's object rather than a copy, and the matching getters
     * return that same object.
     */
    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setJoinTime(Date joinTime) {
        this.joinTime = joinTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setParentAgentName(String parentAgentName) {
        this.parentAgentName = parentAgentName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setCity(Integer city) {
        this.city = city;
    }

    public void setProvince(Integer province) {
        this.province = province;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setManagerId(Long managerId) {
        this.managerId = managerId;
    }

    /**
     * Here prorata and prorataAlipay are BigDecimal, whereas the agent detail DTO declares them as
     * Float, so copying between the two needs an explicit conversion such as BigDecimal.valueOf on
     * the float value.
     */
    public void setProrata(BigDecimal prorata) {
        this.prorata = prorata;
    }

    public void setProrataAlipay(BigDecimal prorataAlipay) {
        this.prorataAlipay = prorataAlipay;
    }

    public void setCustomerServiceName(String customerServiceName) {
        this.customerServiceName = customerServiceName;
    }

    public void setPayProrata(BigDecimal payProrata) {
        this.payProrata = payProrata;
    }

    /**
     * Getters return null for any field never set, so callers reading id, level, status or the
     * region codes need a null check before unboxing.
     */
    public Long getId() {
        return id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContact() {
        return contact;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public Date getEndTime() {
        return endTime;
    }

    public Date getJoinTime() {
        return joinTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Integer getLevel() {
        return level;
    }

    public String getParentAgentName() {
        return parentAgentName;
    }

    public String getManagerName() {
        return managerName;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getCity() {
        return city;
    }

    public Integer getProvince() {
        return province;
    }

    public String getAddress() {
        return address;
    }

    public Long getManagerId() {
        return managerId;
    }

    public BigDecimal getProrata() {
        return prorata;
    }

    public BigDecimal getProrataAlipay() {
        return prorataAlipay;
    }

    public String getCustomerServiceName() {
        return customerServiceName;
    }

    public BigDecimal getPayProrata() {
        return payProrata;
    }
}
