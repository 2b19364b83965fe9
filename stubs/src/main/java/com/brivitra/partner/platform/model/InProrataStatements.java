package com.brivitra.partner.platform.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InProrataStatements (table `prorata_statements`).
 */
public class InProrataStatements {
    private Long id;
    private Long agentId;
    private Date createTime;
    private Long managerId;
    private Long merchantId;
    private BigDecimal prorataAmount;
    private BigDecimal totalAmount;
    private Integer transactionNumber;
    private Integer type;
    private Integer yearMonth;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Long getAgentId() { return agentId; }
    public void setAgentId(Long agentId) { this.agentId = agentId; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public Long getManagerId() { return managerId; }
    public void setManagerId(Long managerId) { this.managerId = managerId; }
    public Long getMerchantId() { return merchantId; }
    public void setMerchantId(Long merchantId) { this.merchantId = merchantId; }
    public BigDecimal getProrataAmount() { return prorataAmount; }
    public void setProrataAmount(BigDecimal prorataAmount) { this.prorataAmount = prorataAmount; }
    public BigDecimal getTotalAmount() { return totalAmount; }
    public void setTotalAmount(BigDecimal totalAmount) { this.totalAmount = totalAmount; }
    public Integer getTransactionNumber() { return transactionNumber; }
    public void setTransactionNumber(Integer transactionNumber) { this.transactionNumber = transactionNumber; }
    public Integer getType() { return type; }
    public void setType(Integer type) { this.type = type; }
    public Integer getYearMonth() { return yearMonth; }
    public void setYearMonth(Integer yearMonth) { this.yearMonth = yearMonth; }
}
