/*
 * The rate is held as a BigDecimal, so decimal values stay exact.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 支付渠道费率。
 */
@Data
public class PayChannelRateDTO {
    private String payChannel;
    private BigDecimal rate;
}
