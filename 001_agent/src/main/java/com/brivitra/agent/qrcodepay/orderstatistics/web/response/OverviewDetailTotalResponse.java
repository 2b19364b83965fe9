/*
 * Holds totals for a time range, split by payment channel, with each amount carried as a String
 * rather than a number.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.web.response;

import lombok.Data;

import java.util.Date;

@Data
public class OverviewDetailTotalResponse {

    // 开始时间
    private Date startTime;

    //结束时间
    private Date endTime;

    // 交易总金额
    private String orderAmount;

    // 支付宝
    private String aliAmount;

    // 微信
    private String wxAmount;

    // 银联扫码
    private String bpAmount;

    // 网银支付
    private String bankAmount;

    // 乐百分
    private String lbfAmount;

    // 银联闪付
    private String unionAmount;

    // 储值流水金额
    private String storedStreamAmount;

    // 现金
    private String cashAmount;
}
