/*
 * Command holding the merchant id and JSON payment-configuration text.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.service.command;

import lombok.Data;

/**
 * 支付配置
 */
@Data
public class PayConfiguration {
	private long managerId;
	private String payMerchantConfInfo;
	private long merchantId;
}
