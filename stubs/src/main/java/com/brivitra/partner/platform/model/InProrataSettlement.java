package com.brivitra.partner.platform.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InProrataSettlement (table `prorata_settlement`).
 */
public class InProrataSettlement {
    private Long id;
    private Long agentId;
    private Date createTime;
    private Long merchantId;
    private BigDecimal payProrata;
    private Long subAgentId;
    private Integer yearMonth;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Long getAgentId() { return agentId; }
    public void setAgentId(Long agentId) { this.agentId = agentId; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public Long getMerchantId() { return merchantId; }
    public void setMerchantId(Long merchantId) { this.merchantId = merchantId; }
    public BigDecimal getPayProrata() { return payProrata; }
    public void setPayProrata(BigDecimal payProrata) { this.payProrata = payProrata; }
    public Long getSubAgentId() { return subAgentId; }
    public void setSubAgentId(Long subAgentId) { this.subAgentId = subAgentId; }
    public Integer getYearMonth() { return yearMonth; }
    public void setYearMonth(Integer yearMonth) { this.yearMonth = yearMonth; }
}
