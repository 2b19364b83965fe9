package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.service.common;

/**
 * 支付配置常量
 */
public class PayConfigurationConstant {
	/** 支付渠道配置信息 */
	public static final String PAY_CONFIG_LIST = "modifyPayMerchantConfs";

}
