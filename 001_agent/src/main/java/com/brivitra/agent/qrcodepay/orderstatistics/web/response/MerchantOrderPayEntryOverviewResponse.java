/*
 * Holds one statistics row per date and payment entry, giving the entry both as a numeric code and
 * as a display name.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.web.response;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class MerchantOrderPayEntryOverviewResponse {

    // 日期
    private Date countTime;

    // 支付方式
    private Integer payEntry;

    // 支付方式名字
    private String payEntryName;

    // 总交易额
    private BigDecimal amount;

    // 交易笔数
    private Integer orderCount;

    // 折扣金额
    private BigDecimal discount;

    // 实付金额
    private BigDecimal realPayAmount;

    // 退款金额
    private BigDecimal refundAmount;

    // 退款笔数
    private BigDecimal refundCount;
}
