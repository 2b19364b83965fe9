/*
 * Carries one agent's detail record as plain mutable fields: company and contact data, two Float
 * rate fields and one BigDecimal rate field, level and term, join, end and create dates, the
 * owning manager's id and name, the parent agent id, account-holder details, and province and city
 * as Integer codes. Callers fill it through the setters and read it back through the getters.
 * Nothing here validates, converts or links the fields, and every field starts as null. It defines
 * no equals or hashCode, so two instances compare by identity even when every field matches.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import java.math.BigDecimal;
import java.util.Date;

public class AgentDetailDTO {

    /**
     *  id
     */
    private Long id;

    /**
     *  状态
     */
    private Integer status;

    /**
     *  公司名称
     */
    private String companyName;

    /**
     *  联系人
     */
    private String name;

    /**
     *  联系人电话
     */
    private String mobilePhone;

    /**
     *  微信协议
     */
    private Float prorata;

    /**
     *  支付宝协议
     */
    private Float prorataAlipay;

    /**
     *  代理商等级
     */
    private Integer level;

    /**
     *  入驻时间
     */
    private Date joinTime;

    /**
     *  过期时间
     */
    private Date endTime;

    /**
     *  创建时间
     */
    private Date createTime;

    /**
     *  所属客服id
     */
    private Long managerId;

    /**
     *  所属客服名称
     */
    private String managerName;

    /**
     *  父级代理商id
     */
    private Long parAgentId;

    /**
     *  代理商年限
     */
    private Integer term;

    /**
     *  对公账户名称
     */
    private String perCompanyName;

    /**
     *  对公开户行电话
     */
    private String perPhone;

    /**
     *  详细地址
     */
    private String address;

    /**
     * 省
     */
    private Integer province;

    /**
     * 城市
     */
    private Integer city;

    /**
     * 艾付协议
     */
    private BigDecimal payProrata;

    /**
     * Getters return the stored field as is, so a caller sees null for any value never set and
     * must null-check Integer, Long and Float results before unboxing them.
     */
    public Long getId() {
        return id;
    }

    public Integer getStatus() {
        return status;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getName() {
        return name;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    /**
     * prorata and prorataAlipay are Float while payProrata is BigDecimal; moving a value between
     * these types passes through binary floating point, so for example 0.38f turned into a
     * BigDecimal does not compare equal to BigDecimal 0.38.
     */
    public Float getProrata() {
        return prorata;
    }

    public Float getProrataAlipay() {
        return prorataAlipay;
    }

    public Integer getLevel() {
        return level;
    }

    /**
     * The Date getters hand back the same Date object held in the field, so calling setTime on a
     * returned value also changes this DTO.
     */
    public Date getJoinTime() {
        return joinTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Long getManagerId() {
        return managerId;
    }

    public String getManagerName() {
        return managerName;
    }

    public Long getParAgentId() {
        return parAgentId;
    }

    public Integer getTerm() {
        return term;
    }

    public String getPerCompanyName() {
        return perCompanyName;
    }

    public String getPerPhone() {
        return perPhone;
    }

    public String getAddress() {
        return address;
    }

    public Integer getProvince() {
        return province;
    }

    public Integer getCity() {
        return city;
    }

    public BigDecimal getPayProrata() {
        return payProrata;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setProrata(Float prorata) {
        this.prorata = prorata;
    }

    public void setProrataAlipay(Float prorataAlipay) {
        this.prorataAlipay = prorataAlipay;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    /**
     * The Date setters store the passed reference without copying it, so later changes to the
     * caller's Date show up here as well.
     */
    public void setJoinTime(Date joinTime) {
        this.joinTime = joinTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setManagerId(Long managerId) {
        this.managerId = managerId;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public void setParAgentId(Long parAgentId) {
        this.parAgentId = parAgentId;
    }

    public void setTerm(Integer term) {
        this.term = term;
    }

    public void setPerCompanyName(String perCompanyName) {
        this.perCompanyName = perCompanyName;
    }

    public void setPerPhone(String perPhone) {
        this.perPhone = perPhone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setProvince(Integer province) {
        this.province = province;
    }

    public void setCity(Integer city) {
        this.city = city;
    }

    public void setPayProrata(BigDecimal payProrata) {
        this.payProrata = payProrata;
    }
}
