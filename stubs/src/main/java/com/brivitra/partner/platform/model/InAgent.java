package com.brivitra.partner.platform.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InAgent (table `agent`).
 */
public class InAgent {
    private Long id;
    private String address;
    private BigDecimal bonusRate;
    private Integer city;
    private String companyName;
    private String contact;
    private String contactPhone;
    private Date createTime;
    private Long customerServiceId;
    private Date endTime;
    private Date joinTime;
    private Integer level;
    private Long managerId;
    private Long pId;
    private BigDecimal payProrata;
    private BigDecimal prorata;
    private BigDecimal prorataAlipay;
    private Integer province;
    private Long recommendId;
    private Integer status;
    private Integer term;
    private Date updateTime;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public BigDecimal getBonusRate() { return bonusRate; }
    public void setBonusRate(BigDecimal bonusRate) { this.bonusRate = bonusRate; }
    public Integer getCity() { return city; }
    public void setCity(Integer city) { this.city = city; }
    public String getCompanyName() { return companyName; }
    public void setCompanyName(String companyName) { this.companyName = companyName; }
    public String getContact() { return contact; }
    public void setContact(String contact) { this.contact = contact; }
    public String getContactPhone() { return contactPhone; }
    public void setContactPhone(String contactPhone) { this.contactPhone = contactPhone; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public Long getCustomerServiceId() { return customerServiceId; }
    public void setCustomerServiceId(Long customerServiceId) { this.customerServiceId = customerServiceId; }
    public Date getEndTime() { return endTime; }
    public void setEndTime(Date endTime) { this.endTime = endTime; }
    public Date getJoinTime() { return joinTime; }
    public void setJoinTime(Date joinTime) { this.joinTime = joinTime; }
    public Integer getLevel() { return level; }
    public void setLevel(Integer level) { this.level = level; }
    public Long getManagerId() { return managerId; }
    public void setManagerId(Long managerId) { this.managerId = managerId; }
    public Long getpId() { return pId; }
    public void setpId(Long pId) { this.pId = pId; }
    public BigDecimal getPayProrata() { return payProrata; }
    public void setPayProrata(BigDecimal payProrata) { this.payProrata = payProrata; }
    public BigDecimal getProrata() { return prorata; }
    public void setProrata(BigDecimal prorata) { this.prorata = prorata; }
    public BigDecimal getProrataAlipay() { return prorataAlipay; }
    public void setProrataAlipay(BigDecimal prorataAlipay) { this.prorataAlipay = prorataAlipay; }
    public Integer getProvince() { return province; }
    public void setProvince(Integer province) { this.province = province; }
    public Long getRecommendId() { return recommendId; }
    public void setRecommendId(Long recommendId) { this.recommendId = recommendId; }
    public Integer getStatus() { return status; }
    public void setStatus(Integer status) { this.status = status; }
    public Integer getTerm() { return term; }
    public void setTerm(Integer term) { this.term = term; }
    public Date getUpdateTime() { return updateTime; }
    public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }
}
