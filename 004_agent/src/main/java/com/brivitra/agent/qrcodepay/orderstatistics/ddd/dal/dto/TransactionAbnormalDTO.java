/*
 * Holds one merchant's transaction counts for three successive days, grouped by a statistics date,
 * with plain accessors for each field. Lombok adds equals, hashCode and toString over all six
 * fields, so two rows are equal only when the date, the merchant and all three counts match.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto;

import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 交易异常DTO
 */
@EqualsAndHashCode
@ToString
public class TransactionAbnormalDTO {

    // 统计日期 用于分组
    private Date date;

    // 商户编号
    private Long merchantId;

    // 商户名称
    private String merchantName;

    // 昨日交易笔数
    private Long yesterdayCount;

    // 前日交易笔数
    private Long beforeYesterdayCount;

    // 大前天交易笔数
    private Long threeDaysAgoCount;

    /**
     * Returns the stored Date instance itself, not a copy, so changing the returned object also
     * changes this DTO and its hashCode.
     */
    public Date getDate() {
        return date;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    /**
     * This is a boxed Long with no default, so it returns null until the setter runs, and unboxing
     * it into a long would then throw NullPointerException.
     */
    public Long getYesterdayCount() {
        return yesterdayCount;
    }

    public Long getBeforeYesterdayCount() {
        return beforeYesterdayCount;
    }

    public Long getThreeDaysAgoCount() {
        return threeDaysAgoCount;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setYesterdayCount(Long yesterdayCount) {
        this.yesterdayCount = yesterdayCount;
    }

    public void setBeforeYesterdayCount(Long beforeYesterdayCount) {
        this.beforeYesterdayCount = beforeYesterdayCount;
    }

    public void setThreeDaysAgoCount(Long threeDaysAgoCount) {
        this.threeDaysAgoCount = threeDaysAgoCount;
    }
}
