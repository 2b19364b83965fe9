/*
 * Carries today's and yesterday's transaction amount, transaction count and newly signed merchant
 * count for the overview. Every field starts as null. init() sets all six to zero, so it must run
 * before the setters, because a later call overwrites any value already set.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto;

import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 流水统计概览DTO
 */
@EqualsAndHashCode
@ToString
public class TransactionStatisticsOverviewDTO {

    // 今日订单交易金额
    private BigDecimal todayTransactionAmount;

    // 今日订单交易笔数
    private Long todayTransactionCount;

    // 今日新签约商户数
    private Long todaySignMerchantCount;

    // 昨日订单交易金额
    private BigDecimal yesterdayTransactionAmount;

    // 昨日订单交易笔数
    private Long yesterdayTransactionCount;

    // 昨日新签约商户数
    private Long yesterdaySignMerchantCount;

    /**
     * After init(), getTodayTransactionCount() returns 0 instead of null. Lombok's equals compares
     * the BigDecimal fields with BigDecimal.equals, which checks scale, so an amount of
     * BigDecimal.ZERO from here and a value of 0.00 set later do not count as equal.
     */
    public void init() {
        todayTransactionAmount = BigDecimal.ZERO;
        todayTransactionCount = 0L;
        todaySignMerchantCount = 0L;
        yesterdayTransactionAmount = BigDecimal.ZERO;
        yesterdayTransactionCount = 0L;
        yesterdaySignMerchantCount = 0L;
    }

    public BigDecimal getTodayTransactionAmount() {
        return todayTransactionAmount;
    }

    public Long getTodayTransactionCount() {
        return todayTransactionCount;
    }

    public Long getTodaySignMerchantCount() {
        return todaySignMerchantCount;
    }

    public BigDecimal getYesterdayTransactionAmount() {
        return yesterdayTransactionAmount;
    }

    public Long getYesterdayTransactionCount() {
        return yesterdayTransactionCount;
    }

    public Long getYesterdaySignMerchantCount() {
        return yesterdaySignMerchantCount;
    }

    public void setTodayTransactionAmount(BigDecimal todayTransactionAmount) {
        this.todayTransactionAmount = todayTransactionAmount;
    }

    public void setTodayTransactionCount(Long todayTransactionCount) {
        this.todayTransactionCount = todayTransactionCount;
    }

    public void setTodaySignMerchantCount(Long todaySignMerchantCount) {
        this.todaySignMerchantCount = todaySignMerchantCount;
    }

    public void setYesterdayTransactionAmount(BigDecimal yesterdayTransactionAmount) {
        this.yesterdayTransactionAmount = yesterdayTransactionAmount;
    }

    public void setYesterdayTransactionCount(Long yesterdayTransactionCount) {
        this.yesterdayTransactionCount = yesterdayTransactionCount;
    }

    public void setYesterdaySignMerchantCount(Long yesterdaySignMerchantCount) {
        this.yesterdaySignMerchantCount = yesterdaySignMerchantCount;
    }
}
