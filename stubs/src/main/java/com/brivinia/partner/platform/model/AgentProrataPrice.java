package com.brivinia.partner.platform.model;

import java.math.BigDecimal;

/**
 * Stand-in for the maker's partner-platform data-access library: record AgentProrataPrice.
 */
public class AgentProrataPrice {
    private Integer count;
    private BigDecimal price;
    private Integer refundCount;
    private BigDecimal refundPrice;
    private Integer type;

    public Integer getCount() { return count; }
    public void setCount(Integer count) { this.count = count; }
    public BigDecimal getPrice() { return price; }
    public void setPrice(BigDecimal price) { this.price = price; }
    public Integer getRefundCount() { return refundCount; }
    public void setRefundCount(Integer refundCount) { this.refundCount = refundCount; }
    public BigDecimal getRefundPrice() { return refundPrice; }
    public void setRefundPrice(BigDecimal refundPrice) { this.refundPrice = refundPrice; }
    public Integer getType() { return type; }
    public void setType(Integer type) { this.type = type; }
}
