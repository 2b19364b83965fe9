/*
 * Represents one point of the transaction trend: a statistics day with its amount, count and newly
 * signed merchant count. It has plain accessors, plus Lombok equals, hashCode and toString over
 * all four fields.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto;

import java.math.BigDecimal;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 流水统计趋势DTO
 */
@EqualsAndHashCode
@ToString
public class TransactionStatisticsTrendDTO {

    // 统计日期（天） 用于分组
    private Date date;

    // 订单交易金额
    private BigDecimal transactionAmount;

    // 订单交易笔数
    private Long transactionCount;

    // 新签约商户数
    private Long signMerchantCount;

    /**
     * No field has a default value, so this getter and the ones below return null until the
     * matching setter has run.
     */
    public Date getDate() {
        return date;
    }

    public BigDecimal getTransactionAmount() {
        return transactionAmount;
    }

    public Long getTransactionCount() {
        return transactionCount;
    }

    public Long getSignMerchantCount() {
        return signMerchantCount;
    }

    /**
     * Stores the caller's Date object without copying it, so later changes the caller makes to
     * that object show up in this DTO.
     */
    public void setDate(Date date) {
        this.date = date;
    }

    public void setTransactionAmount(BigDecimal transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setTransactionCount(Long transactionCount) {
        this.transactionCount = transactionCount;
    }

    public void setSignMerchantCount(Long signMerchantCount) {
        this.signMerchantCount = signMerchantCount;
    }
}
