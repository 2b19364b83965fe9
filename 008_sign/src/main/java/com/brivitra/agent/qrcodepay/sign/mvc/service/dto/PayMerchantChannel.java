/*
 * Carries a merchant's link to a payment channel and its signed flag, filled via constructor
 * arguments in field order.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.dto;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

/**
 * 商家通道 结果
 *
 */
@Getter
@Setter
@AllArgsConstructor
public class PayMerchantChannel {
    private Integer id;
    private Integer payChannelId;
    private Long merchantId;
    /**
     * Boxed Byte, so it can be null.
     */
    private Byte isSigned;
}
