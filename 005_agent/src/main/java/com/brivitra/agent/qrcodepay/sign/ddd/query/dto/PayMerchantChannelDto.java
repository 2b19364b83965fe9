/*
 * Holds a merchant's status on one pay channel. It has a no-argument constructor for mapping and a
 * three-argument one that leaves id null, plus a helper that converts a sign status into this
 * status.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import com.brivitra.agent.qrcodepay.sign.mvc.service.common.SignStatus;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 商户支付通道开通状态 (pay_merchant_channel 一行)。status: 0 已签约, 1 未签约。
 */
@Data
@NoArgsConstructor
public class PayMerchantChannelDto {
    private Long id;
    private Integer payChannelId;
    private Long merchantId;
    private Byte status;

    public PayMerchantChannelDto(Integer payChannelId, Long merchantId, Byte status) {
        this.payChannelId = payChannelId;
        this.merchantId = merchantId;
        this.status = status;
    }

    /**
     * 签约状态转通道状态: 已签约为 0, 其余为 1。
     */
    public static Byte changePayMerchantChannelStatus(Byte signStatus) {
        // Only the code of SignStatus.APPROVED yields 0. Any other code yields 1, and so does a
        // null signStatus, because equals returns false for null.
        return SignStatus.APPROVED.code.equals(signStatus) ? (byte) 0 : (byte) 1;
    }
}
