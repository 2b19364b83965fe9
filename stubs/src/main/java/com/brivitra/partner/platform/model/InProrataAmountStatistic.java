package com.brivitra.partner.platform.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InProrataAmountStatistic (table `prorata_amount_statistic`).
 */
public class InProrataAmountStatistic {
    private Long id;
    private Long agentId;
    private Date createTime;
    private Long managerId;
    private Long merchantId;
    private String name;
    private Long pAgentId;
    private Long pManagerId;
    private BigDecimal pProrata;
    private BigDecimal pProrataAmount;
    private BigDecimal prorataAmount;
    private BigDecimal realProrataAmount;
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
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Long getpAgentId() { return pAgentId; }
    public void setpAgentId(Long pAgentId) { this.pAgentId = pAgentId; }
    public Long getpManagerId() { return pManagerId; }
    public void setpManagerId(Long pManagerId) { this.pManagerId = pManagerId; }
    public BigDecimal getpProrata() { return pProrata; }
    public void setpProrata(BigDecimal pProrata) { this.pProrata = pProrata; }
    public BigDecimal getpProrataAmount() { return pProrataAmount; }
    public void setpProrataAmount(BigDecimal pProrataAmount) { this.pProrataAmount = pProrataAmount; }
    public BigDecimal getProrataAmount() { return prorataAmount; }
    public void setProrataAmount(BigDecimal prorataAmount) { this.prorataAmount = prorataAmount; }
    public BigDecimal getRealProrataAmount() { return realProrataAmount; }
    public void setRealProrataAmount(BigDecimal realProrataAmount) { this.realProrataAmount = realProrataAmount; }
    public BigDecimal getTotalAmount() { return totalAmount; }
    public void setTotalAmount(BigDecimal totalAmount) { this.totalAmount = totalAmount; }
    public Integer getTransactionNumber() { return transactionNumber; }
    public void setTransactionNumber(Integer transactionNumber) { this.transactionNumber = transactionNumber; }
    public Integer getType() { return type; }
    public void setType(Integer type) { this.type = type; }
    public Integer getYearMonth() { return yearMonth; }
    public void setYearMonth(Integer yearMonth) { this.yearMonth = yearMonth; }
}
